package com.obnonor.server.messaging.continuum;

import java.util.Random;

/**
 * Members shared by the Continuum classes.
 */
public interface ContinuumConstants
{
    /**
     * Identifies this class loader's serializers in every packet they write, so that packets of
     * sequences from different servers are never collected together.
     */
    public static final long CLASSLOADER_ID = new Random().nextLong();
}
