/*
 * Represents one clustered application node as its application address plus an Info and a Config,
 * and writes it to or reads it from an app-node XML string. Identity rests only on the
 * Application: equals and hashCode ignore info and config, so two snapshots of the same
 * application compare equal. A node built with the (Application, PerformanceMeter) constructor can
 * refresh its own Info through updateInfo, while a node rebuilt from XML carries only what was
 * parsed.
 */
package com.obnonor.server.clustering.appnode;

import com.obnonor.server.clustering.ClusteringConfiguration;
import com.obnonor.server.clustering.backup.repository.BackupRepositoryManager;
import com.obnonor.server.messaging.Application;
import com.obnonor.server.messaging.Destination;
import com.obnonor.server.services.ServiceManager;
import com.obnonor.server.util.PerformanceMeter;
import com.obnonor.server.util.Token;
import com.obnonor.util.XmlSerializable;
import com.obnonor.xml.Document;
import com.obnonor.xml.Element;
import com.obnonor.xml.ParserException;
import com.obnonor.xml.ParserFactory;

public class AppNodeImpl implements AppNode, XmlSerializable {
	
	private static final String APPLICATION_NODE_TAG = "app-node";
	private static final String APPLICATION_TAG = "app";
	private static BackupRepositoryManager s_backupRepositoryManager = null;
	
	private Info _info = null;
	private Config _config = null;
	private Application _application = null;
	private PerformanceMeter _perfMeter = null;
	
	/**
	 * Looks the service up on the first call and keeps it in the static field, so later calls
	 * reuse that instance.
	 */
	private static BackupRepositoryManager getBackupRepositoryManager() {
		if (s_backupRepositoryManager == null) {
			s_backupRepositoryManager =  (BackupRepositoryManager)ServiceManager.getServiceByInterface(BackupRepositoryManager.class);
		}
		return s_backupRepositoryManager;
	}
	
	public AppNodeImpl(String xml) throws ParserException
	{
		fromXml(xml);
	}
	
	/**
	 * Creates a fresh default Config, so it takes the process-wide machine id and the backup flag
	 * derived from whether failover is enabled.
	 */
	AppNodeImpl(Application app, PerformanceMeter perfMeter)
	{
		_perfMeter = perfMeter;
		_application = app;
		_info = new Info(perfMeter);
		_config = new Config();
	}
	
	public String getApplicationAddress()
	{		
		return _application.getAddressString();
	}
	
	public int getSessionCount()
	{		
		return _info.getSessionCount();	
	}
	
	public Application getApplication()
	{
		return _application;
	}
	
	public Info getInfo()
	{
		return _info;
	}
	
	public Config getConfig()
	{
		return _config;
	}
	
	public boolean equals(Object other) {
		if (other == null) {
			return false;
		}
		if ( !(other instanceof AppNodeImpl) ) {
			return false;
		} 
		AppNodeImpl otherNode = (AppNodeImpl)other;
		return getApplication().equals(otherNode.getApplication());
	}
	
	/**
	 * Two nodes share a group only when both machine ids are non-null and equal; a null id on
	 * either side, as Config.setMachineId stores for a blank value, gives false.
	 */
	public boolean sameBackupGroupAs(AppNodeImpl node2) {
		String node1Group = this.getConfig().getMachineId();
		String node2Group = node2.getConfig().getMachineId();
		if (node1Group != null && node2Group != null 
				&& node1Group.equals(node2Group)) {
			return true;
		}
		return false;
	}
	
	public int hashCode()
	{
		return getApplication().hashCode();
	}
	
	public String toString()
	{
		StringBuffer b = new StringBuffer("[")
		.append(getApplicationAddress())
		.append("]");
		return b.toString();
	}
	
	/**
	 * Produces <app-node><app>address</app>, then the info and config fragments, then </app-node>;
	 * fromXml reads those same three children back.
	 */
	public String toXml() {
		StringBuffer buff = new StringBuffer("<");
		buff.append(APPLICATION_NODE_TAG)
		.append("><")
		.append(APPLICATION_TAG)
		.append(">")
		.append(getApplicationAddress())
		.append("</")
		.append(APPLICATION_TAG)
		.append(">")
		.append(getInfo().toXml())
		.append(getConfig().toXml())
		.append("</")
		.append(APPLICATION_NODE_TAG)
		.append(">");
		
		return buff.toString();
	}
	
	/**
	 * Overwrites only the fields whose child element is present and skips unknown children, so a
	 * missing app element leaves _application as it was, which is null for the String constructor.
	 */
	public void fromXml(String xml) throws ParserException
	{
		Document eventDoc = ParserFactory.getParser().parseXml(xml);		
	    Element root = eventDoc.getRootElement();        
	    for (int i = 0; i < root.getChildCount(); i++ )
	    {    	
	    	Element el = (Element)root.getChildAt(i);
	    	String localName = el.getLocalName();
	    	if (localName.equals(APPLICATION_TAG))
	    	{	    		 		
	    		// parseAddress must yield an Application here, otherwise the cast throws
	    		// ClassCastException.
	    		_application = (Application)Destination.parseAddress(el.getFirstTextChild());
	    	}
	    	else if (localName.equals("info"))
	    	{
	    		_info = new Info(el);
	    	} else if (localName.equals(Config.CONFIG_TAG)) {
	    		_config = new Config(el);
	    	}
	    }
	}
	
	/**
	 * Refreshes the uptime, backup session count and local
	 * session count of this node's info.
	 */
	void updateInfo()
	{
		// Needs _perfMeter, which only the (Application, PerformanceMeter) constructor sets; the
		// finally block stops the token even when a lookup throws.
		Token token = _perfMeter.start("AppNode.updateInfo()");
		try {
			Info info = getInfo();
			
	        //update the uptime
	    	info.updateUptime();
	    	
	    	//update failover sessions
	    	if(ClusteringConfiguration.isFailoverEnabled()) {
	    		info.setBackupSessionCount(getBackupRepositoryManager().getBackupSessionCount());
	    	}
	    	
	    	// update local session count from session manager
	    	info.setLocalSessionCount( 
	    		ServiceManager.getSessionManager().getSessionCount()
	    	);
		}
		finally {
			_perfMeter.stop(token);
		}
	}

}
