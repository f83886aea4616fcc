/*
 * Keeps a backup copy of one session's documents current by handling document and DOM events that
 * other applications publish for that session. onMessage drops messages from the local
 * application, sends "dom.evt" topics to handleDomEvent and all other topics to
 * handleDocumentEvent. Document events add or remove a BackupDocumentRecord in the session's
 * BackupSessionRecord, then take the document off the synchronization manager's waiting list. DOM
 * events carry an xupdate that is applied only when its event id is exactly one past the recorded
 * id; otherwise the event is ignored or a full resend is requested. The repository and
 * synchronization managers are looked up from ServiceManager on first use and cached in static
 * fields shared by every instance.
 */
package com.obnonor.server.clustering.backup.repository;

import com.obnonor.server.clustering.backup.sync.BackupSynchronizationManager;
import com.obnonor.server.clustering.backup.sync.BackupSynchronizationManagerImpl;
import com.obnonor.server.messaging.Application;
import com.obnonor.server.messaging.Message;
import com.obnonor.server.messaging.Subscriber;
import com.obnonor.server.messaging.Topic;
import com.obnonor.server.services.ServiceManager;
import com.obnonor.server.util.Token;
import com.obnonor.server.xml.events.DocumentConstants;
import com.obnonor.server.xml.events.DocumentEventMessage;
import com.obnonor.util.ResourceDictionary;
import com.obnonor.xml.DocumentLocation;
import com.obnonor.xml.DocumentRegistry;
import com.obnonor.xml.ExtendedParser;
import com.obnonor.xml.ParserException;
import com.obnonor.xml.ParserFactory;

import java.io.IOException;
import java.util.List;

public class DocumentEventSubscriber implements Subscriber, DocumentConstants
{
	private static final String UNKNOWN_EVENT_TOPIC = "unknownEventTopic";
	private static final String UNKNOWN_DOCUMENT_LOCATION = "unknownDocumentLocation";

	private static BackupRepositoryManagerImpl s_repositoryManager = null;
	private static BackupSynchronizationManagerImpl s_syncManager = null;

	/**
	 * Looks the service up on the first call only; later calls return the cached instance.
	 */
	private static BackupSynchronizationManagerImpl getBackupSynchronizationManagerImpl()
	{
		if (s_syncManager == null)
		{
			s_syncManager = (BackupSynchronizationManagerImpl)ServiceManager.getServiceByInterface(BackupSynchronizationManager.class);
		}

		return s_syncManager;
	}

	private static BackupRepositoryManagerImpl getBackupRepositoryManagerImpl()
	{
		if (s_repositoryManager == null)
		{
			s_repositoryManager = (BackupRepositoryManagerImpl)ServiceManager.getServiceByInterface(BackupRepositoryManager.class);
		}

		return s_repositoryManager;
	}

	private String _sessionId = null;

	private Topic _documentEventsTopic = null;
	private Topic _domEventsTopic = null;

	/**
	 * handleDomEvent reads the last two topic parts as document name and event id, so published
	 * DOM topics carry those after the session id.
	 */
	public DocumentEventSubscriber(String sessionId)
	{
		_sessionId = sessionId;

		_documentEventsTopic = new Topic("document.evt." + sessionId);
		_domEventsTopic = new Topic("dom.evt." + sessionId + ".**");
	}


	/*-------------------------------------------------------------------------*\
	 * public methods
	\*-------------------------------------------------------------------------*/

	public Topic[] getTopics()
	{
		return new Topic[] { _documentEventsTopic, _domEventsTopic };
	}
	
	public void onMessage(Message msg)
	{
		Token tok = s_perfMeter.start("DocumentEventSubscriber.onMessage()");

		try
		{
			// We want to ignore all messages that originate from the local application (that is, this one)
			if (msg.getSourceApplication().equals(Application.LOCAL_APPLICATION))
			{
				return;
			}

			String topic = msg.getTopic().getTopicName();

			// Document topics start with "document.evt", so this prefix test alone separates the
			// two subscriptions.
			if (topic.startsWith("dom.evt"))
			{
				handleDomEvent(msg);
			}
			else
			{
				handleDocumentEvent(msg);
			}
		}
		catch (ClassNotFoundException e)
		{
			s_log.exception(e);
		}
		catch (IOException e)
		{
			s_log.exception(e);
		}
		catch (ParserException e)
		{
			s_log.exception(e);
		}
		finally
		{
			s_perfMeter.stop(tok);
		}
	}


	/*-------------------------------------------------------------------------*\
	 * public methods
	\*-------------------------------------------------------------------------*/

	public String getSessionId()
	{
		return _sessionId;
	}


	/*-------------------------------------------------------------------------*\
	 * private methods
	\*-------------------------------------------------------------------------*/

	/**
	 * Registers or unregisters the backup document
	 * according to the received document event
	 */
	private void handleDocumentEvent(Message msg)
		throws ParserException,
				ClassNotFoundException,
				IOException
	{
		Token tok = s_perfMeter.start("DocumentEventSubscriber.handleDocumentEvent()");

		DocumentEventMessage eventMsg = null;

		try
		{
			String xmlContent = (String)msg.getContent();

			// get the event info from the message
			eventMsg = new DocumentEventMessage(xmlContent);

			String eventType = eventMsg.getEventType();

			if(eventType.equals("registered"))
			{
				registerDocumentOnBackup(eventMsg);
			}
			else if(eventType.equals("unregistered"))
			{
				unregisterDocumentOnBackup(eventMsg);
			}
			else
			{
				s_log.error(
					ResourceDictionary.getMessage(
						UNKNOWN_EVENT_TOPIC,
						DocumentEventSubscriber.class,
						msg.getTopic().getTopicName()));
			}
		}
		finally
		{
			// Runs on success, on an unknown event type and on a failure after parsing; it is
			// skipped only when the message could not be parsed, because eventMsg then stays null.
			if (eventMsg != null)
			{
				// The document event has been handled, so the document
				// no longer needs to be waited for.
				getBackupSynchronizationManagerImpl().removeDocumentNameFromWaitingList(
					eventMsg.getSessionId(),
					eventMsg.getDocumentName());

			}

			s_perfMeter.stop(tok);
		}
	}

	private void handleDomEvent(Message msg)
	{
		Token tok = s_perfMeter.start("handleDomEvent()");

		List topicParts = msg.getTopic().getParts();

		// For a topic such as "dom.evt.S1.doc.7" this gives document name "doc", and the next step
		// gives event id 7.
		String documentName = (String)topicParts.get(topicParts.size() - 2);

		try
		{
			long eventId = Long.parseLong((String)topicParts.get(topicParts.size() - 1));

			String xupdate = (String)msg.getContent();

			BackupSessionRecord sessionRec =
				getBackupRepositoryManagerImpl()
					.getBackupSessionRecord(_sessionId);

			if (sessionRec == null)
			{
				// this application holds no backup of this session
				s_perfMeter.stop(s_perfMeter.start("handleDomEvent(NoBackupSession)"));
				return;
			}

			BackupDocumentRecord documentRec = null;

			// "ui" only gets its own performance counter; it is then handled like every other
			// document.
			if (documentName.equals("ui"))
			{
				s_perfMeter.stop(s_perfMeter.start("handleDomEvent(UI)"));
			}

			documentRec = sessionRec.getDocumentRecord(documentName);

			// Without a registered record there is no event id to compare against, so the whole
			// document is requested instead of the xupdate.
			if (documentRec == null)
			{
				s_perfMeter.stop(s_perfMeter.start("handleDomEvent(NoBackupDocument)"));

				// The backup has no copy of this document yet;
				// request the whole document.
				getBackupSynchronizationManagerImpl().requestDocumentResend(_sessionId, documentName);
				return;
			}

			long backedEventId = documentRec.getEventId();

			// With a backed id of 4, event 5 is applied, events 3 or 4 are dropped as duplicates,
			// and event 6 means at least one event was missed.
			if (eventId == backedEventId + 1)
			{
				handleExpectedDomEvent(sessionRec, documentRec, xupdate, eventId);
			}
			else if (eventId <= backedEventId)
			{
				// the xupdate was already applied to the document.
				// ignore now.
				s_perfMeter.stop(s_perfMeter.start("ignoredDomEvent( eventId <= backupId )"));
			}
			else
			{
				// Events were missed; request the whole document again
				s_perfMeter.stop(s_perfMeter.start("outOfOrderDomEvent( eventId > backupId)"));
				getBackupSynchronizationManagerImpl().requestDocumentResend(_sessionId, documentName);
			}
		}
		catch (ClassNotFoundException e)
		{
			s_log.exception(e);
			getBackupSynchronizationManagerImpl().requestDocumentResend(_sessionId, documentName);
		}
		catch (IOException e)
		{
			s_log.exception(e);
			getBackupSynchronizationManagerImpl().requestDocumentResend(_sessionId, documentName);
		}
		catch (ParserException e)
		{
			s_log.exception(e);
			getBackupSynchronizationManagerImpl().requestDocumentResend(_sessionId, documentName);
		}
		finally
		{
			s_perfMeter.stop(tok);
		}
	}

	private boolean registerDocumentOnBackup(DocumentEventMessage eventMsg)
	{
		Token tok = s_perfMeter.start("registerDocumentOnBackup()");

		try
		{
			String sessionId = eventMsg.getSessionId();
			String documentName = eventMsg.getDocumentName();

			BackupSessionRecord sessionRec =
				getBackupRepositoryManagerImpl()
					.getBackupSessionRecord(sessionId);

			if (sessionRec == null)
			{
				s_perfMeter.stop(s_perfMeter.start("registerDocumentOnBackup(no-backup-session)"));
			}
			else
			{
				// The event id from the registration becomes the baseline that later DOM events
				// are compared against.
				BackupDocumentRecord documentRec = 
					new BackupDocumentRecord(
						eventMsg.getDocument(),
						eventMsg.getDocumentName(),
						eventMsg.getSessionId(),
						eventMsg.getEventId());

				String documentLocation = eventMsg.getDocumentLocation();

				// The location decides whether the record goes to the server or the shared list;
				// any other location is logged and the record is dropped.
				if (documentLocation.equals(DocumentLocation.SERVER.getLocation()))
				{
					sessionRec.addServerDocumentRecord(documentRec);					
				}
				else if (documentLocation.equals(DocumentLocation.CLIENT_AND_SERVER_SHARED.getLocation()))
				{
					sessionRec.addSharedDocumentRecord(documentRec);
				}
				else
				{
					s_log.error(
						ResourceDictionary.getMessage(
							UNKNOWN_DOCUMENT_LOCATION,
							DocumentEventSubscriber.class,
							new String[] { sessionId, documentName, documentLocation }));
				}
			}

			// Returns true on every path, including when no session record exists or the location
			// is unknown.
			return true;
		}
		finally
		{
			s_perfMeter.stop(tok);
		}
	}

	private boolean unregisterDocumentOnBackup(DocumentEventMessage eventMsg)
	{
		Token tok = s_perfMeter.start("unregisterDocumentOnBackup()");

		try
		{
			String sessionId = eventMsg.getSessionId();
			String documentName = eventMsg.getDocumentName();

			BackupSessionRecord sessionRec =
				getBackupRepositoryManagerImpl()
					.getBackupSessionRecord(sessionId);

			// No session record means this application holds no backup of the session, so there is
			// nothing to register or remove.
			if (sessionRec == null)
			{
				s_perfMeter.stop(s_perfMeter.start("unregisterDocumentOnBackup(no-backup-session)"));
			}
			else
			{
				sessionRec.removeDocumentRecord(documentName);
			}

			return true;
		}
		finally
		{
			s_perfMeter.stop(tok);
		}
	}

	/**
	 * Applies the xupdate against the session's document registry and only then records the new
	 * event id, so a ParserException leaves the id unchanged and handleDomEvent requests a resend.
	 */
	private void handleExpectedDomEvent(
							BackupSessionRecord backupSessionRec,
							BackupDocumentRecord backupDocumentRec,
							String xupdate,
							long eventId)
		throws ParserException
	{
		Token tok = s_perfMeter.start("handleExpectedDomEvent()");

		try
		{
			DocumentRegistry docRegistry = backupSessionRec.getSession().getDocumentRegistry();

			ExtendedParser parser = (ExtendedParser)ParserFactory.getParser();

			// Do the xupdate to the document
			parser.parseXmlWithProcessing(xupdate, docRegistry);

			// record the applied event
			backupDocumentRec.setEventId(eventId);
		}
		finally
		{
			s_perfMeter.stop(tok);
		}
	}
}
