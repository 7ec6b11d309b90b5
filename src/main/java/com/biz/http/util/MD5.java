/*
 * Computes lowercase hex MD5 digests of strings, byte arrays and files. bytesToHex splits each
 * byte into two nibbles, while the other methods pad values below 16 with "0" before
 * Integer.toHexString; both give two characters per byte. Failure results differ: hashToHex,
 * hashBytesToHex and toMD5 return "" when MD5 is unavailable, getByteArrayMD5 returns null for
 * null or empty input, and getFileMD5 returns null for a non-file; both of those return "" on
 * other errors.
 */
package com.biz.http.util;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5 {
	
	public static String hashToHex(String text) {
		String outHex = "";
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			// getBytes() uses the platform default charset, so non-ASCII text hashes differently
			// if that charset differs.
			md.update(text.getBytes());
			byte[] outHash = md.digest();
			outHex = bytesToHex(outHash);
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return outHex;
	}

	public static String hashBytesToHex(byte[] text) {
		String outHex = "";
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			md.update(text);
			byte[] outHash = md.digest();
			outHex = bytesToHex(outHash);
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return outHex;
	}

	private static String bytesToHex(byte[] bytes) {
		StringBuffer md5str = new StringBuffer(bytes.length * 2);
		int digital;

		for (int i = 0; i < bytes.length; i++) {
			// A negative byte is shifted into 0..255: -1 becomes 255, giving 'f' and 'f'.
			digital = bytes[i];

			if (digital < 0) {
				digital += 256;
			}
			md5str.append(Character.forDigit(digital >> 4, 16));
			md5str.append(Character.forDigit(digital & 0xF, 16));
		}
		return md5str.toString();
	}

	public static String getByteArrayMD5(byte[] data) {

		// Both null and empty input give null rather than a digest.
		if (data == null || data.length == 0){

			return null;
		}
		StringBuffer md5StrBuff = new StringBuffer("");
		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			digest.update(data);
			byte[] byteDigest = digest.digest();

			int i;
			for (int offset = 0; offset < byteDigest.length; offset++) {
				i = byteDigest[offset];
				if (i < 0)
					i += 256;
				// Without the leading "0", byte 10 would give "a" instead of "0a" and shorten the
				// result.
				if (i < 16)
					md5StrBuff.append("0");
				md5StrBuff.append(Integer.toHexString(i));
			}
		} catch (Exception e) {
			return "";
		}
		return md5StrBuff.toString();

	}

	public static String getFileMD5(File file) {

		if (!file.isFile()) {

			return null;
		}
		MessageDigest digest;
		FileInputStream in;
		byte buffer[] = new byte[1024];
		int len;
		StringBuffer md5StrBuff = new StringBuffer("");
		try {
			digest = MessageDigest.getInstance("MD5");
			in = new FileInputStream(file);
			// The file is hashed in 1024-byte chunks; only len bytes of the last chunk count.
			while ((len = in.read(buffer, 0, 1024)) != -1) {
				digest.update(buffer, 0, len);

			}
			in.close();
		} catch (Exception e) {
			return "";
		}
		byte[] byteDigest = digest.digest();

		int i;
		for (int offset = 0; offset < byteDigest.length; offset++) {
			i = byteDigest[offset];
			if (i < 0)
				i += 256;
			if (i < 16)
				md5StrBuff.append("0");
			md5StrBuff.append(Integer.toHexString(i));
		}

		return md5StrBuff.toString();

	}
	
	
	/**
	 * md5加密
	 * 
	 * @param password
	 * @return
	 */
	public static String toMD5(String password) {
		// The digest covers password.getBytes() in the default charset; the result is "" only if
		// MD5 is unavailable.
		StringBuffer md5StrBuff = new StringBuffer("");
		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			digest.update(password.getBytes());
			byte[] byteDigest = digest.digest();

			int i;
			for (int offset = 0; offset < byteDigest.length; offset++) {
				i = byteDigest[offset];
				if (i < 0)
					i += 256;
				if (i < 16)
					md5StrBuff.append("0");
				md5StrBuff.append(Integer.toHexString(i));
			}
		} catch (NoSuchAlgorithmException e) {
		}

		return md5StrBuff.toString();
	}
	
}
