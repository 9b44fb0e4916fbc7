package zalvotia.net.cn.sdk.ailinklibrary;

public final class R {
    private R() {
    }

    public static final class string {
        public static int app_name = 0x7f1300c4;

        private string() {
        }
    }
}
