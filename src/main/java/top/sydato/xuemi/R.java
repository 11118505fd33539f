package top.sydato.xuemi;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static int ic_launcher_background=0x7f06003d;
        public static int launch_bg=0x7f06003e;
    }

    public static final class drawable {
        private drawable() {}

        public static int launch_background=0x7f080078;
        public static int splash_icon=0x7f080086;
    }

    public static final class id {
        private id() {}

        public static int tv_logintext=0x7f090126;
        public static int tv_otherNumber=0x7f090127;
    }

    public static final class layout {
        private layout() {}

        public static int fusion_custom_body=0x7f0c0027;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher=0x7f0d0000;
        public static int ic_launcher_foreground=0x7f0d0001;
    }

    public static final class style {
        private style() {}

        public static int LaunchTheme=0x7f1000a1;
        public static int NormalTheme=0x7f1000a2;
    }

    public static final class xml {
        private xml() {}

        public static int network_security_config=0x7f120003;
    }
}
