package com.Ixvonix.HyperInterview.resources;

public final class R {
    private R() {
    }

    public static final class xml {
        public static final int mtg_provider_paths = 2131755009;
        public static final int network_security_config = 2131755010;

        private xml() {
        }
    }
}
