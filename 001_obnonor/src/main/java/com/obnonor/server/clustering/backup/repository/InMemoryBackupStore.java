/*
 * Holds backup session records in memory, keyed by the session id taken from each record's session
 * when it is stored, in a synchronized map shared by all callers.
 */
package com.obnonor.server.clustering.backup.repository;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class InMemoryBackupStore implements BackupStore
{
	private Map _idToBackupSessionRecord =
		Collections.synchronizedMap(new HashMap());

	public BackupSessionRecord getRecord(String sessionId)
	{
		return (BackupSessionRecord)_idToBackupSessionRecord.get(sessionId);
	}

	public boolean containsRecord(String sessionId)
	{
		return _idToBackupSessionRecord.containsKey(sessionId);
	}

	public void storeRecord(BackupSessionRecord record)
	{
		// Storing a record whose session id is already present replaces the earlier record.
		String sessionId = record.getSession().getSessionId();
		_idToBackupSessionRecord.put(sessionId, record);
	}

	public BackupSessionRecord removeRecord(String sessionId)
	{
		BackupSessionRecord rec =
			(BackupSessionRecord)_idToBackupSessionRecord.remove(sessionId);

		return rec;
	}

	public void clear()
	{
		_idToBackupSessionRecord.clear();
	}

	public int size()
	{
		return _idToBackupSessionRecord.size();
	}

	/**
	 * This method returns the internal record map
	 * without synchronization!!
	 *
	 * @return the internal record map.
	 */
	public Map getRecordMap()
	{
		return _idToBackupSessionRecord;
	}

	/**
	 * Copies the values while holding the map's lock so that iteration cannot interleave with
	 * concurrent puts or removes; callers get a snapshot that later changes do not affect.
	 */
	public Set getAllRecords()
	{
		Set recordSet = null;

		if (_idToBackupSessionRecord != null)
		{
			synchronized (_idToBackupSessionRecord)
			{
				recordSet = new HashSet(_idToBackupSessionRecord.values());
			}
		}

		return recordSet;
	}
}
