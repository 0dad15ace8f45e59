package com.app.prubsn;

import com.app.prubsn.GlobalData.HttpHandler;

/**
 * The service calls that send params: HttpHandler's makeServiceCall, which appends them to the
 * URL (ending with '?') for a GET.
 */
public class ServiceHandler extends HttpHandler {
}
