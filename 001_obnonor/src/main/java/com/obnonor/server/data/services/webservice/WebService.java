package com.obnonor.server.data.services.webservice;

import com.obnonor.server.services.Service;

/**
 * The WebService interface for services handling web service data requests.
 */
public interface WebService extends Service
{
}
