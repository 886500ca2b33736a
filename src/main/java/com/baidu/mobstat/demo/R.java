package com.baidu.mobstat.demo;

public final class R {
    public static final class styleable {
    	public static final int[] com_baidustat_BorderTextView = new int[]{};
        public static final int[] com_baidustat_StarRankView = new int[]{};
    }
    
    /**
     * String定义文件
     * */
    public static final class string {
    	/**
    	 * APP名称
    	 * */
    	public static final int app_name = 0x7f07001f;
    }
    
    /**
     * 布局文件定义文件
     * */
    public static final class layout {
        public static final int main = 0x7f040071;
		public static final int activity_main = 0x7f04001c;
		public static final int activity_web_view = 0x7f04001e;
        public static final int fragment_first = 0x7f04002f;
        public static final int fragment_second = 0x7f040043;
		public static final int layout1 = 0x7f04006d;
		public static final int layout2 = 0x7f04006e;
		public static final int layout3 = 0x7f04006f;
		public static final int layout4 = 0x7f040070;
		public static final int appfragmentmain = 0x7f040026;
		public static final int another_layout1 = 0x7f040025;
    }
    
    /**
     * Drawable定义文件
     * */
    public static final class drawable {
        /**
         * 
         * 程序图标定义
         */
        public static final int icon = 0x7f020072;
        public static final int fill_star = 0x7f02005d;
        public static final int empty_star = 0x7f02005c;
    }
    
    public static final class id {
    	public static final int titles = 0x7f0e0075;
        public static final int details = 0x7f0e0076;
		public static final int web_view = 0x7f0e0059;
        public static final int container = 0x7f0e0051;
        public static final int tv_first = 0x7f0e0090;
        public static final int bt_first = 0x7f0e0091;
        public static final int tv_second = 0x7f0e010f;
        public static final int bt_second = 0x7f0e0110;
		public static final int btn_another_process = 0x7f0e017e;
		public static final int tv_sdk_version = 0x7f0e017d;
		public static final int layout1_btn1 = 0x7f0e0069;
		public static final int layout1_btn2 = 0x7f0e006a;
		public static final int layout2_btn1 = 0x7f0e017f;
		public static final int layout2_btn2 = 0x7f0e0180;
		public static final int layout3_btn1 = 0x7f0e0181;
		public static final int layout3_btn2 = 0x7f0e0182;
		public static final int layout4_btn1 = 0x7f0e0183;
		public static final int layout4_btn2 = 0x7f0e0184;
		public static final int layout1_fragment = 0x7f0e0073;
		public static final int layout1_app_fragment = 0x7f0e0074;
		public static final int layout1_btn_web_view = 0x7f0e006b;
		public static final int layout1_btn_excep = 0x7f0e006c;
		public static final int layout1_btn_native_excep = 0x7f0e006d;
		public static final int layout1_btn_set_TV = 0x7f0e006e;
		public static final int layout1_btn_event = 0x7f0e006f;
		public static final int layout1_btn_event_duration = 0x7f0e0070;
		public static final int layout1_btn_event_start = 0x7f0e0071;
		public static final int layout1_btn_event_end = 0x7f0e0072;
		public static final int bt_onPageDialog = 0x7f0e0111;
        /**
         * 星星控件变量控件
         * */
        public static final int star_view = 0x7f0e0185;
        public static final int comment1 = 0x7f0e0186;
        public static final int comment2 = 0x7f0e0187;
        public static final int comment3 = 0x7f0e0188;
        public static final int comment4 = 0x7f0e0189;
        public static final int comment5 = 0x7f0e018a;
        public static final int comment6 = 0x7f0e018b;
        public static final int comment7 = 0x7f0e018c;
        public static final int comment8 = 0x7f0e018d;
        public static final int comment_free = 0x7f0e018e;
        public static final int feedback_age_spinner = 0x7f0e018f;
        public static final int feedback_gender_spinner = 0x7f0e0190;
        public static final int btn_commit = 0x7f0e0191;
    }
    
}
