/*
 * Ties resource pool cleanup to the server lifecycle: initialization does nothing, and destroying
 * the servlet context shuts down the pools through one static ResourcePool call.
 */
package com.obnonor.server.resourcepool;

import com.obnonor.exceptions.ObnonorException;
import com.obnonor.server.util.ObnonorServerLifecycleListener;

import jakarta.servlet.ServletContext;

/**
 * Release all resources in all pools at application shutdown.
 */
public class ResourcePoolLifecycleMonitor implements ObnonorServerLifecycleListener {

	public ResourcePoolLifecycleMonitor() {
	}

	@Override
	public void onInitialize(ServletContext context) throws ObnonorException {
		// Do nothing.
	}

	@Override
	public void onDestroy(ServletContext context) throws ObnonorException {
		// Uses no instance state, so the no-argument constructor needs no setup before this runs.
		ResourcePool.shutdownAllPools();
	}
}
