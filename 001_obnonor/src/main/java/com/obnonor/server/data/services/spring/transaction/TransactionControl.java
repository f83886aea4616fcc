package com.obnonor.server.data.services.spring.transaction;

import com.obnonor.common.exceptions.TransactionControlException;
import com.obnonor.util.Log;
import com.obnonor.util.LogFactory;

import java.util.HashMap;
import java.util.Map;

import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.jdbc.datasource.JdbcTransactionObjectSupport;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.DefaultTransactionDefinition;
import org.springframework.transaction.support.DefaultTransactionStatus;
import org.springframework.transaction.support.TransactionSynchronizationManager;

/**
 * Keeps one Spring TransactionStatus per name so begin, commit and rollback can come in separate
 * calls. A name is free again only after its commit or rollback completes.
 */
public class TransactionControl 
{
	/**
	 * The hash map used to track the individual transactions for rollback and commit.
	 */
	private Map transactionMap = new HashMap();

    /**
     * The object used to sync access to the transaction hash map.
     */
	private Object transactionMapSync = new Object();


	/**
	 * Must be set before any begin, commit or rollback; while it is null those calls fail with a
	 * NullPointerException.
	 */
	private DataSourceTransactionManager txManager = null;
	
	/**
	 * Created on the first public call. The private do* methods log through it, so they depend on
	 * a public method having run first.
	 */
	Log log = null;
	
	/**
	 * Set the transaction manger object to use for handling commit and rollback.
	 * @param txManager The transaction manager to use to control the transactions.
	 */
	public void setTransactionManager(DataSourceTransactionManager txManager)
	{
		this.txManager = txManager;
	}
	
	/**
	 * Indicate that a transaction should be started.  This will attempt to start a transaction under the 
	 * name provided. The transaction is kept under that name for a later rollback or commit.
	 * @param transactionName The name of the transaction.
	 * @throws TransactionControlException An exception is thrown is a transaction with the name provided already exists or it cannot be started.
	 */
	public void beginTransaction(String transactionName) throws TransactionControlException
	{
		if (log==null)
		{
			log = LogFactory.getLog("ReferenceFramework");
		}
		
		log.log(Log.DEBUG, "--------- Begin transaction: " + transactionName);
		log.log(Log.DEBUG, "[");
		doBeginTransaction(transactionName);
		log.log(Log.DEBUG, "]");
	}
	

	/**
	 * Roll back the transaction for the name provided.
	 * @throws TransactionControlException An exception is thrown if a transaction does not exist for the name provided.
	 */
	public void rollbackTransaction(String transactionName) throws TransactionControlException
	{
		if (log==null)
		{
			log = LogFactory.getLog("ReferenceFramework");
		}

		log.log(Log.DEBUG, "--------- Rollback transaction: " + transactionName);
		log.log(Log.DEBUG, "[");
		doRollbackTransaction(transactionName);
		log.log(Log.DEBUG, "]");
	}
		
	/**
	 * Commit the transaction for the name provided.
	 * @throws TransactionControlException An exception is thrown if a transaction does not exist for the name provided (i.e. the transaction was not started or the transaction has already been rolledback/committed)
	 */
	public void commitTransaction(String transactionName) throws TransactionControlException
	{
		if (log==null)
		{
			log = LogFactory.getLog("ReferenceFramework");
		}

		log.log(Log.DEBUG, "--------- Commit transaction: " + transactionName);
		log.log(Log.DEBUG, "[");
		doCommitTransaction(transactionName);
		log.log(Log.DEBUG, "]");
	}

	/**
	 * Implementation of the transaction begin.
	 * @param transactionName The name of the transaction to start.
	 * @throws TransactionControlException An exception is thrown if a transaction with that name already exists.
	 */
	private void doBeginTransaction(String transactionName) throws TransactionControlException
	{
		//make sure it doesn't already exist
		TransactionStatus status = getTransaction(transactionName);
		// Rejecting a duplicate before calling the manager keeps the existing status in the map
		// from being replaced and lost.
		if (status!=null)
		{
			log.log(Log.ERROR, "Attempting to start a new transaction [" + transactionName + "] while one already exists");
			throw new TransactionControlException("Transation exists", "Transaction [" + transactionName + "] already exists");
		}
		
		//create and start the transaction
		log.log(Log.INFO, "Creating new transaction [" + transactionName + "]");
		DefaultTransactionDefinition tx = new DefaultTransactionDefinition();
        tx.setName(transactionName);
        // REQUIRED joins a transaction already bound to the calling thread instead of starting a
        // new one. None stays bound here (its connection goes with the status, below), so begin,
        // commit and rollback for a name may come on any thread.
        tx.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRED);
        
        //start the transaction
        status = txManager.getTransaction(tx);
        //keep its connection with the status, off this thread
        TransactionSynchronizationManager.unbindResource(txManager.getDataSource());
        if (((DefaultTransactionStatus)status).isNewSynchronization())
        {
            TransactionSynchronizationManager.clear();
        }
        
        //add the transaction to the hash map for later rollback or commit
        synchronized(transactionMapSync)
        {
            if (getTransaction(transactionName)==null)
            {
                addTransaction(transactionName, status);
                return;
            }
        }
        bindConnection(status);
        txManager.rollback(status);
        log.log(Log.ERROR, "Attempting to start a new transaction [" + transactionName + "] while one already exists");
        throw new TransactionControlException("Transation exists", "Transaction [" + transactionName + "] already exists");
	}

	/**
	 * Rolls back by marking the status rollback-only and then committing it.
	 */
	private void doRollbackTransaction(String transactionName) throws TransactionControlException
	{
		//make sure it exists
		TransactionStatus status = getTransaction(transactionName);
		if (status!=null)
		{
			log.log(Log.INFO, "Rolling back existing transaction [" + transactionName + "]");
			
		    //tag the transaction rollback only
			status.setRollbackOnly();
			
			// Spring's commit checks the rollback-only flag and performs a rollback instead. If
			// the transaction was joined rather than started here, the enclosing transaction is
			// marked rollback-only.
			bindConnection(status);
			try
			{
				txManager.commit(status);
			}
			finally
			{
				// The status is completed whether or not the manager call throws, so the name
				// is freed either way.
				removeTransaction(transactionName);
			}
		}
		else
		{
			log.log(Log.ERROR, "Transaction [" + transactionName + "] not found for rollback");
			throw new TransactionControlException("Transation not found", "Transaction [" + transactionName + "] cannot be found for rollback");
		}
	}
	
	/**
	 * Implementation of commit of the transaction name provided.
	 * @param transactionName The name of the transaction to commit.
	 * @throws TransactionControlException An exception is thrown if a transaction with that name does not exist.
	 */
	private void doCommitTransaction(String transactionName) throws TransactionControlException
	{
		//make sure it exists
		TransactionStatus status = getTransaction(transactionName);
		if (status!=null)
		{
			// Removal below happens whether or not the commit succeeds; the status is completed
			// either way.
			log.log(Log.DEBUG, "Committing existing transaction [" + transactionName + "]");
			
			//commit the transaction
			bindConnection(status);
			try
			{
				txManager.commit(status);
			}
			finally
			{
		        //remove the transaction from the hash map
		        removeTransaction(transactionName);
			}
		}
		else
		{
			log.log(Log.ERROR, "Transaction [" + transactionName + "] not found for commit");
			throw new TransactionControlException("Transation not found", "Transaction [" + transactionName + "] cannot be found for commit");
		}
	}

	/**
	 * Binds the connection of the transaction to the calling thread, where the manager ends it.
	 * @param status The status of the transaction.
	 */
	private void bindConnection(TransactionStatus status)
	{
		TransactionSynchronizationManager.bindResource(txManager.getDataSource(),
			((JdbcTransactionObjectSupport)((DefaultTransactionStatus)status).getTransaction()).getConnectionHolder());
		if (((DefaultTransactionStatus)status).isNewSynchronization())
		{
			TransactionSynchronizationManager.initSynchronization();
		}
	}

	/**
	 * Get a transaction object via the name provided.
	 * @param transactionName The name of the transaction to find.
	 * @return An instance of the transaction status if it exists for that name.  Otherwise null.
	 */
	private TransactionStatus getTransaction(String transactionName)
	{
		// Every map access takes this lock, so lookups see adds and removes made on other threads.
		synchronized(transactionMapSync)
		{
			TransactionStatus status = (TransactionStatus)transactionMap.get(transactionName);
			
			if (status!=null)
			{
				return status;
			}
		}

		return null;
	}

	/**
	 * Add a transaction to the transaction map under the name provided.
	 * @param transactionName The name of the transaction to add.
	 * @param status The status for the transaction to add.
	 */
	private void addTransaction(String transactionName, TransactionStatus status)
	{
		synchronized(transactionMapSync)
		{
			// Replaces any status already stored under the name. Callers check for an existing
			// entry first.
			transactionMap.put(transactionName, status);
		}
	}
	
	/**
	 * Remove the transaction in the transaction name provided. 
	 * @param transactionName The name of the transaction to remove.
	 */
	private void removeTransaction(String transactionName)
	{
		synchronized(transactionMapSync)
		{
			transactionMap.remove(transactionName);
		}
	}
}
