package com.obnonor.server.licensing;

import com.obnonor.server.services.Service;

/**
 * The service that reports the licence the server runs under.
 */
public interface LicensingService extends Service
{
}
