package com.biz.http;

public final class R {
	public static final class string{
		public static final int app_name = 0x7f0800c0;
		public static final int api_init_dispatcher = 0x7f08005d;
		public static final int api_init_master_head = 0x7f08005f;
		public static final int url_partner_name = 0x7f0802ca;
		public static final int url_sub_name = 0x7f0802cb;
		public static final int defualt_http_url_list = 0x7f0800fd;
		public static final int api_init_master = 0x7f08005e;
		public static final int text_network_error = 0x7f080279;
	}
	public static final class bool{
		public static final int isDispatcher = 0x7f0b0007;
		public static final int isSiner = 0x7f0b0008;
	}
	public static final class integer{
		public static final int time_connect_out = 0x7f0c0006;
		public static final int time_read_out = 0x7f0c0007;
	}
}
