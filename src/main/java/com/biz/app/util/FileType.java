/*
 * Reads the first bytes of a file and formats them as uppercase hex, for telling file types apart.
 */
package com.biz.app.util;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 文件类型: 由文件头判断(如 GIF 的文件头为 47494638)
 */
public class FileType {

    /**
     * 文件头: 前 4 个字节的十六进制(大写), 读不到时为空串
     */
    public static String getFileHeader(String filePath) {
        StringBuilder builder = new StringBuilder();
        try (InputStream in = new FileInputStream(filePath)) {
            byte[] bytes = new byte[4];
            // count is below 4 for a short file and -1 for an empty one. In the empty case no
            // digits are appended.
            int count = in.read(bytes);
            for (int i = 0; i < count; i++) {
                // Masking turns each byte into 0..255, so byte -1 formats as FF.
                builder.append(String.format("%02X", bytes[i] & 0xFF));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return builder.toString();
    }
}
