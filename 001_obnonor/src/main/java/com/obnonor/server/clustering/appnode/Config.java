/*
 * Holds a node's backup flag and machine id and writes or reads them as a config element with
 * is-backup and machine-id children. The machine id starts as one value computed once per class
 * load, so every Config made in this process shares it unless parsed XML or setMachineId replaces
 * it. AppNodeImpl compares these machine ids to decide whether two nodes share a backup group.
 */
package com.obnonor.server.clustering.appnode;

import com.obnonor.common.util.Configuration;
import com.obnonor.server.clustering.ClusteringConfiguration;
import com.obnonor.util.UidProvider;
import com.obnonor.util.XmlSerializable;
import com.obnonor.xml.Document;
import com.obnonor.xml.Element;
import com.obnonor.xml.ParserException;
import com.obnonor.xml.ParserFactory;

public class Config implements XmlSerializable {
	static  final String CONFIG_TAG = "config";	
	static final String IS_BACKUP_TAG = "is-backup";
	static final String MACHINE_ID_TAG = "machine-id";	

	private static final String MACHINE_ID_XPATH = "/server/clustering/app-node-manager/machine-id";
	/**
	 * Computed once when the class loads, from the configured machine-id path in obnonor.xml and
	 * an id from UidProvider.createId(), then reused by every instance.
	 */
	private static final String LOCAL_MACHINE = 
		com.obnonor.common.util.Configuration.getStringFromConfig(
			MACHINE_ID_XPATH, "obnonor.xml", UidProvider.createId());
	
	private String _machineId = LOCAL_MACHINE;
	private boolean _isBackup = false;
	
	Config(String xml) throws ParserException
	{
		fromXml(xml);
	}
	
	Config(Element el) 
	{
		fromDom(el);
	}
	
	/**
	 * The backup flag follows ClusteringConfiguration.isFailoverEnabled at construction time;
	 * later changes to that setting do not alter an existing Config.
	 */
	Config()
	{
		//default this appnode to backup in the case where 
		//failover is enabled
		if (ClusteringConfiguration.isFailoverEnabled()) {
			_isBackup = true;
		} else {
			_isBackup = false;
		}
	}
	
	public String getMachineId() {
		return _machineId;
	}
	
	public boolean isBackup() {
		return _isBackup;
	}

	/* (non-Javadoc)
	 * @see com.obnonor.util.XmlSerializable#toXml()
	 */
	public String toXml() {
		StringBuffer buff = new StringBuffer();
		buff.append("<")
			.append(CONFIG_TAG)
			.append(">")
			.append("<")
			.append(IS_BACKUP_TAG)
			.append(">")
			.append(String.valueOf(isBackup()))
			.append("</")
			.append(IS_BACKUP_TAG)
			.append(">")
			.append("<")
			.append(MACHINE_ID_TAG)
			.append(">")
			.append(getMachineId())
			.append("</")
			.append(MACHINE_ID_TAG)
			.append(">")
			.append("</")
			.append(CONFIG_TAG)
			.append(">");
		return buff.toString();
	}

	/* (non-Javadoc)
	 * @see com.obnonor.util.XmlSerializable#fromXml(java.lang.String)
	 */
	public void fromXml(String xml) throws ParserException {
		Document eventDoc = ParserFactory.getParser().parseXml(xml);		
	    Element root = eventDoc.getRootElement();
	    fromDom(root);
	}
	
	/**
	 * Missing children keep their current values, so an element without machine-id keeps
	 * LOCAL_MACHINE; is-backup becomes true only for text Boolean.valueOf reads as true, ignoring
	 * case, and false for anything else including null.
	 */
	void fromDom(Element root) {
	    int childCount = root.getChildCount();        
	    for (int i = 0; i < childCount; i++ )
	    {    	
	    	Element e = (Element)root.getChildAt(i);
	    	String localName = e.getLocalName();
	    	if (localName.equals(IS_BACKUP_TAG))
	    	{
	    		_isBackup = Boolean.valueOf(e.getFirstTextChild()).booleanValue();
	    	}	
	    	else if (localName.equals(MACHINE_ID_TAG))
	    	{
	    		_machineId = e.getFirstTextChild();
	    	}
	    }
	}
	
	void setMachineId(String machineId) {
		// A blank or whitespace-only id is stored as null, which makes
		// AppNodeImpl.sameBackupGroupAs return false for this node; a null argument stays null.
		if (machineId != null && machineId.trim().equals("")) {
			_machineId = null;
		} else {
			_machineId = machineId;
		}
	}
	
	void setIsBackup(boolean isBackup) {
		_isBackup = isBackup;
	}
}
