package com.norralor.standin;

import static com.norralor.standin.StandIn.obj;
import static com.norralor.standin.StandIn.ok;

import java.util.Random;

/**
 * Host discovery: the absolute https://app.host.example/api/domain/get/ hands out the API base URL.
 * The update check offers the state's release, whose package it serves as a file.
 */
final class BootstrapApi {
    BootstrapApi(StandIn s) {
        s.onHttps("/api/domain/get/", r -> ok(obj("api_url", s.baseUrl())));
        s.on("api/update/check/", r -> update(s));
    }

    /** CheckUpdateDto of the release; size is the package's length in bytes. */
    private static StandIn.Reply update(StandIn s) {
        State.Release release = s.state.release;
        byte[] apk = new byte[64 * 1024];
        new Random(release.version.hashCode()).nextBytes(apk);
        String name = s.state.upload("app/loulan-" + release.version + ".apk", apk);
        return ok(obj("version", release.version, "downapk", s.fileUrl(name), "size", String.valueOf(apk.length),
                "content", release.content));
    }
}
