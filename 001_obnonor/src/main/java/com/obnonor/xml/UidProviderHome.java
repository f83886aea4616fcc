package com.obnonor.xml;

import com.obnonor.util.UidProvider;

/**
 * Holds the UidProvider that seeds the auto-assigned element ids of its documents.
 */
public interface UidProviderHome
{
    UidProvider getUidProvider();
}
