package com.obnonor.plugin.data.controller;

import com.obnonor.plugin.data.datasource.DataSet;
import com.obnonor.xml.Element;

/**
 * <p>Used to gather information about the start and end of an iteration run.</p>
 */
public interface IterationRunListener {
	/**
	 * <p>Invoked before an iterations run on a particular <code>{@link DataSet DataSet}</code>
	 * starts.</p>
	 * 
	 * @param dataSet The DataSet that is being iterated.
	 * @param select The select used by the <code>{@link IterationProcessor IterationProcessor}</code> on this data set.
	 * @param documentElement The <code>{@link Element Element}</code> that owns the iteration cycle.
	 * @param stepElement The <code>{@link Element Element}</code> that represents the step to execute.
	 */
	public void iterationRunStarted(DataSet dataSet, String select, Element documentElement, Element stepElement);

	/**
	 * <p>Invoked after an iterations run on a particular <code>{@link DataSet DataSet}</code>
	 * is completed.</p>
	 * 
	 * @param dataSet The DataSet that was iterated.
	 * @param select The select used by the <code>{@link IterationProcessor IterationProcessor}</code> on this data set.
	 * @param documentElement The <code>{@link Element Element}</code> that owns the iteration cycle.
	 * @param stepElement The <code>{@link Element Element}</code> that represents the step to execute.
	 */
	public void iterationRunCompleted(DataSet dataSet, String select, Element documentElement, Element stepElement);
}
