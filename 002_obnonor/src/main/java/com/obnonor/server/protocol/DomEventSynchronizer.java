package com.obnonor.server.protocol;

import com.obnonor.server.protocol.util.ClientCommunicator;
import com.obnonor.server.protocol.util.ClientServerProtocolService;
import com.obnonor.server.protocol.util.ThreadRegistry;
import com.obnonor.server.services.ServiceManager;
import com.obnonor.server.session.ServerSession;
import com.obnonor.server.util.PerformanceMeter;
import com.obnonor.server.util.PerformanceMeterFactory;
import com.obnonor.server.util.Token;
import com.obnonor.util.Log;
import com.obnonor.util.LogFactory;
import com.obnonor.util.ResourceDictionary;
import com.obnonor.xml.events.AttributeChangeEvent;
import com.obnonor.xml.events.StructureChangeEvent;
import com.obnonor.xml.sync.SynchronizationListener;

/**
 * <p>Allows a variety of XML Dom change events to be passed back
 * to the client for synchronization.  This is used for the events
 * on documents in the registry or the changes to the UI Dom itself</p>
 *
 */
public class DomEventSynchronizer extends SynchronizationListener {

	private static ClientServerProtocolService s_protocolService = null;

	private static synchronized ClientServerProtocolService getClientServerProtocolService() {
		if (s_protocolService == null) {
			s_protocolService = (ClientServerProtocolService) ServiceManager.getServiceByInterface(ClientServerProtocolService.class);
		}

		return s_protocolService;
	}

	/**
	 * Profiling meter for core performance issues.
	 */
	private static PerformanceMeter s_perfMeter = PerformanceMeterFactory.getPerformanceMeter("com.obnonor.protocol.DomEventSynchronizer");

	private ClientCommunicator _communicator = null;

	/**
	 * The dataset name of the synchronized document, or null when the
	 * UI Dom is synchronized
	 */
	private String _dataset = null;

	/**
	 * Reference to the server session object
	 */
	private ServerSession _session = null;

	private ThreadRegistry _registry = ThreadRegistry.getInstance();

	private static Log s_log = LogFactory.getLog("ClientServerProtocol");

	private static final String SKIPPING_SYCH_FROM_CLIENT = "skippingSychFromClient";

	/**
	 * Creates a DomEventSynchronizer associated with a specific dataset
	 *
	 * @param session the server session to associate with the synchronizer
	 * @param dataset the dataset name of the synchronized document
	 */
	public DomEventSynchronizer(ServerSession session, String dataset) {
		_session = session;
		_dataset = dataset;
	}

	/**
	 * Creates a DomEventSynchronizer with no dataset, synchronizing the UI Dom
	 *
	 * @param session the server session to associate with the synchronizer
	 */
	public DomEventSynchronizer(ServerSession session) {
		this(session, null);
	}

	/**
	 * If the change is coming into the framework from the client, it is not
	 * sent back.  Otherwise, the change passed into this method is sent to
	 * the client
	 */
	public void onChange(String change) {

		Token token = s_perfMeter.start("onChange()");

		try {
			if (_communicator == null) {
				//OBTAIN A NEW CLIENT COMMUNICATOR INSTANCE
				ClientServerProtocolService svc = getClientServerProtocolService();
				_communicator = svc.getClientCommunicator(_session);
			}

			if (_registry.containsThread(Thread.currentThread()) == false) {
			    if (_dataset == null) {
			        _communicator.updateUiDom(change);
			    } else {
			        _communicator.updateDocumentDom(_dataset, change);
			    }
			} else {
			    if (s_log.isDebug()) {
			        s_log.debug(ResourceDictionary.getMessage(SKIPPING_SYCH_FROM_CLIENT, DomEventSynchronizer.class));
			    }
			}
		} finally {
			s_perfMeter.stop(token);
		}
	}

    /**
     * Delegates to the superclass, measuring the time taken.
     */
	public void onChildAdded(StructureChangeEvent event) {

		Token token = s_perfMeter.start("onChildAdded()");

		try {
			super.onChildAdded(event);
		} finally {
			s_perfMeter.stop(token);
		}
	}

    /**
     * Delegates to the superclass, measuring the time taken.
     */
	public void onChildRemoved(StructureChangeEvent event) {

		Token token = s_perfMeter.start("onChildRemoved()");

		try {
			super.onChildRemoved(event);
		} finally {
			s_perfMeter.stop(token);
		}
	}

    /**
     * Delegates to the superclass, measuring the time taken.
     */
	public void onAttributeSet(AttributeChangeEvent event) {

		Token token = s_perfMeter.start("onAttributeSet()");

		try {
			super.onAttributeSet(event);
		} finally {
			s_perfMeter.stop(token);
		}
	}

    /**
     * Delegates to the superclass, measuring the time taken.
     */
	public void onAttributeRemoved(AttributeChangeEvent event) {

		Token token = s_perfMeter.start("onAttributeRemoved()");

		try {
			super.onAttributeRemoved(event);
		} finally {
			s_perfMeter.stop(token);
		}
	}
}
