package com.obnonor.server.data.services.sql;

import com.obnonor.server.services.Service;

/**
 * The SqlService interface for services handling SQL data requests.
 */
public interface SqlService extends Service
{
}
