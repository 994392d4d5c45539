package com.norralor.standin;

import static com.norralor.standin.StandIn.obj;
import static com.norralor.standin.StandIn.ok;

/**
 * Host discovery: the absolute https://app.host.example/api/domain/get/ hands out the API base URL.
 */
final class BootstrapApi
{
    BootstrapApi(StandIn s)
    {
        s.onHttps("/api/domain/get/", r -> ok(obj("api_url", s.baseUrl())));
    }
}
