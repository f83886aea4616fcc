/*
 * Keeps a backup session's attributes in step with attribute events published for that session.
 * onMessage takes the Base64-encoded attribute name, the event type and the event id from the last
 * three topic parts and passes them to applyAttributeEvent. applyAttributeEvent compares the id
 * with the per-attribute id stored in the BackupSessionRecord. Events that are next in sequence,
 * and all resends, are applied by doApplyEvent; any other gap asks the synchronization manager to
 * resend the attribute. A resend reply then takes the attribute off the waiting list. Both
 * managers are looked up on first use and cached in static fields.
 */
package com.obnonor.server.clustering.backup.repository;

import com.obnonor.server.clustering.backup.sync.BackupSynchronizationManager;
import com.obnonor.server.messaging.Message;
import com.obnonor.server.messaging.Subscriber;
import com.obnonor.server.messaging.Topic;
import com.obnonor.server.services.ServiceManager;
import com.obnonor.server.session.ServerSession;
import com.obnonor.server.session.SessionConstants;
import com.obnonor.server.util.EncodingConstants;
import com.obnonor.server.util.Token;
import com.obnonor.util.Base64;
import com.obnonor.util.ResourceDictionary;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.List;

public class SessionAttributeEventSubscriber implements Subscriber, SessionConstants, EncodingConstants
{
	private static final String EVENT_OUT_OF_SEQUENCE = "eventOutOfSequence";

	private static BackupRepositoryManagerImpl s_repositoryManager = null;
	private static BackupSynchronizationManager s_syncManager = null;

	private static BackupRepositoryManagerImpl getBackupRepositoryManagerImpl()
	{
		if (s_repositoryManager == null)
		{
			s_repositoryManager = (BackupRepositoryManagerImpl)ServiceManager.getServiceByInterface(BackupRepositoryManager.class);
		}

		return s_repositoryManager;
	}

	private static BackupSynchronizationManager getBackupSynchronizationManager()
	{
		if (s_syncManager == null)
		{
			s_syncManager = (BackupSynchronizationManager)ServiceManager.getServiceByInterface(BackupSynchronizationManager.class);
		}

		return s_syncManager;
	}

	private String _sessionId = null;
	private Topic _topic = null;

	public SessionAttributeEventSubscriber(String sessionId)
	{
		_sessionId = sessionId;

		// onMessage expects exactly three parts after the session id: encoded name, event type and
		// event id.
		_topic = new Topic("sn.attr.evt." + _sessionId + ".**");
	}


	/*-------------------------------------------------------------------------*\
	 * public methods
	\*-------------------------------------------------------------------------*/

	public Topic[] getTopics()
	{
		return new Topic[] { _topic };
	}
	
	public void onMessage(Message msg)
	{
		Token tok = s_perfMeter.start("SessionAttributeEventSubscriber.onMessage()");

		try
		{
			// The last three topic parts are the encoded attribute name,
			// the event type and the event id
			List topicParts = msg.getTopic().getParts();

			String encodedAttributeName = (String)topicParts.get(topicParts.size() - 3);
			String attributeName = decodeAttributeName(encodedAttributeName);

			String eventType = (String)topicParts.get(topicParts.size() - 2);

			// A non-numeric id throws NumberFormatException, which the catch clauses below do not
			// handle.
			long eventId = Long.parseLong((String)topicParts.get(topicParts.size() - 1));

			Object attributeValue = msg.getContent();

			applyAttributeEvent(attributeName, attributeValue, eventType, eventId);
		}

		catch (ClassNotFoundException e)
		{
			s_log.exception(e);
		}
		catch (IOException e)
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

	private void applyAttributeEvent(
					String attributeName, 
					Object attributeValue,
					String eventType,
					long eventId)
	{
		BackupSessionRecord sessionRec =
			getBackupRepositoryManagerImpl()
				.getBackupSessionRecord(_sessionId);

		if (sessionRec != null)
		{
			long backupEventId = sessionRec.getAttributeEventId(attributeName);

			// With a stored id of 2, event 3 is applied; event 5 of type "attr-set" triggers a
			// resend request instead.
			if (eventId == backupEventId + 1)
			{
				Token tok = s_perfMeter.start("expectedAttributeEvent()");

				doApplyEvent(sessionRec, attributeName, attributeValue, eventType, eventId);

				s_perfMeter.stop(tok);
			}
			else if (eventType.equals("attr-resend"))
			{
				Token tok = s_perfMeter.start("resentAttributeEvent()");

				// This attribute was just resent. Apply it without checking the sequence
				doApplyEvent(sessionRec, attributeName, attributeValue, eventType, eventId);

				s_perfMeter.stop(tok);
			}
			else
			{
				Token tok = s_perfMeter.start("outOfOrderAttributeEvent()");

				if (s_log.isDebug())
				{
					s_log.debug(
						ResourceDictionary.getMessage(
							EVENT_OUT_OF_SEQUENCE, 
							SessionAttributeEventSubscriber.class,
							new String[] { eventType, String.valueOf(eventId), String.valueOf(backupEventId) }));
				}

				// Out of sequence! Request the attribute to be resent
				getBackupSynchronizationManager().requestSessionAttributeResend(_sessionId, attributeName);

				s_perfMeter.stop(tok);
			}
		}
		else
		{
			// No session record means this application holds no backup of the session, so the
			// event is ignored.
			s_perfMeter.stop(s_perfMeter.start("applyAttributeEvent(no-backup-session)"));
		}
	}

	private void doApplyEvent(
					BackupSessionRecord sessionRec,
					String attributeName,
					Object attributeValue,
					String eventType,
					long eventId)
	{
		Token tok = s_perfMeter.start("SessionAttributeEventSubscriber.doApplyEvent()");

		try
		{
			ServerSession session = sessionRec.getSession();

			// A set stores the new id, while a removal clears the stored id together with the
			// attribute; an unknown event type changes neither.
			if (eventType.equals("attr-set"))
			{
				s_perfMeter.stop(s_perfMeter.start("SessionAttributeEventSubscriber.attributeSet()"));

				session.setAttribute(attributeName, attributeValue);
				sessionRec.setAttributeEventId(attributeName, eventId);
			}
			else if (eventType.equals("attr-removed"))
			{
				s_perfMeter.stop(s_perfMeter.start("SessionAttributeEventSubscriber.attributeRemoved()"));

				session.removeAttribute(attributeName);
				sessionRec.removeAttributeEventId(attributeName);
			}
			else if (eventType.equals("attr-resend"))
			{
				s_perfMeter.stop(s_perfMeter.start("SessionAttributeEventSubscriber.attributeResent()"));

				// A resend with null content is treated as a removal, so both the attribute and
				// its stored id are dropped.
				if (attributeValue != null)
				{
					session.setAttribute(attributeName, attributeValue);
					sessionRec.setAttributeEventId(attributeName, eventId);
				}
				else
				{
					session.removeAttribute(attributeName);
					sessionRec.removeAttributeEventId(attributeName);
				}

				// the attribute was resent, we can remove it from the waiting list
				getBackupSynchronizationManager().removeAttributeFromWaitingList(_sessionId, attributeName);
			}
		}
		finally
		{
			s_perfMeter.stop(tok);
		}
	}

	private String decodeAttributeName(String encodedName) throws UnsupportedEncodingException
	{
		Token tok = s_perfMeter.start("decodeAttributeName()");

		try
		{
			// Base64-decodes the name's UTF-8 bytes, then builds the string with the platform
			// default charset.
			return new String(Base64.decode(encodedName.getBytes("UTF-8")));
		}
		finally
		{
			s_perfMeter.stop(tok);
		}
	}
}
