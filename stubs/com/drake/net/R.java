// Stand-in for the R class of Net (com.github.liangjingkanji:Net, not served by the registry): its
// strings, kept in src/main/res/values/strings_net.xml.
package com.drake.net;

public final class R {
    public static final class string {
        public static final int net_host_error = com.zenvovia.now.R.string.net_host_error;
        public static final int net_url_error = com.zenvovia.now.R.string.net_url_error;
        public static final int net_connect_error = com.zenvovia.now.R.string.net_connect_error;
        public static final int net_connect_timeout_error = com.zenvovia.now.R.string.net_connect_timeout_error;
        public static final int net_download_error = com.zenvovia.now.R.string.net_download_error;
        public static final int net_parse_error = com.zenvovia.now.R.string.net_parse_error;
        public static final int net_request_error = com.zenvovia.now.R.string.net_request_error;
        public static final int net_server_error = com.zenvovia.now.R.string.net_server_error;
        public static final int net_null_error = com.zenvovia.now.R.string.net_null_error;
        public static final int net_no_cache_error = com.zenvovia.now.R.string.net_no_cache_error;
        public static final int request_failure = com.zenvovia.now.R.string.request_failure;
        public static final int net_error = com.zenvovia.now.R.string.net_error;
        public static final int net_other_error = com.zenvovia.now.R.string.net_other_error;
        public static final int net_dialog_msg = com.zenvovia.now.R.string.net_dialog_msg;
    }
}
