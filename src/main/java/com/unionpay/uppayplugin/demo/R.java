package com.unionpay.uppayplugin.demo;

public final class R {
    public static final class style {
        public static final int AppBaseTheme=0x7f090078;

        public static final int AppTheme=0x7f090079;
    }
    public static final class string {

        public static final int apk=0x7f070016;

        public static final int hello_world=0x7f070093;

        public static final int jar=0x7f0700a1;

        /**
        *菜单字符
        */
        public static final int menu_settings=0x7f0700ba;

        public static final int payBYAPK=0x7f0700be;

        public static final int payBYJAR=0x7f0700bf;

        public static final int entryTitle=0x7f07004d;
        /**
        *APP名称
        */
        public static final int app_name=0x7f07001f;
    }
    public static final class drawable {
        public static final int good0=0x7f02005e;
        public static final int good1=0x7f02005f;
        public static final int good2=0x7f020060;
        public static final int good3=0x7f020061;
        public static final int icon=0x7f020072;
    }
    public static final class id {

        public static final int btn0=0x7f0e0057;

        public static final int guide=0x7f0e0058;


        public static final int payBYapk=0x7f0e0082;


        public static final int payBYjar=0x7f0e0083;
    }
    public static final class layout {
        public static final int activity_main=0x7f04001c;

        public static final int entry_activity=0x7f040029;
    }
}
