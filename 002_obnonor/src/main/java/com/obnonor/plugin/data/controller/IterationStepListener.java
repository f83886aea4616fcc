package com.obnonor.plugin.data.controller;

import com.obnonor.plugin.data.datasource.DataSet;
import com.obnonor.xml.Element;

import java.util.Vector;

/**
 * <p>Used to get information about individual iteration steps.</p>
 */
public interface IterationStepListener {
	/**
	 * <p>Invoked before a individual iteration step takes place.</p>
	 * 
	 * @param dataSet The DataSet that is being iterated.
	 * @param select The select used by the <code>{@link IterationProcessor IterationProcessor}</code> on this data set.
	 * @param documentElement The <code>{@link Element Element}</code> that owns the iteration cycle.
	 * @param stepElement The <code>{@link Element Element}</code> that represents the step.
	 * @param stepIndex The index of the step.
	 */
	public void beforeIterationStep(DataSet dataSet, String select, Element documentElement, Element stepElement, int stepIndex);

	/**
	 * <p>Invoked after a individual iteration step takes place and returned a result.</p>
	 * 
	 * @param dataSet The DataSet that is being iterated.
	 * @param select The select used by the <code>{@link IterationProcessor IterationProcessor}</code> on this data set.
	 * @param documentElement The <code>{@link Element Element}</code> that owns the iteration cycle.
	 * @param stepElement The <code>{@link Element Element}</code> that represents the step.
	 * @param stepIndex The index of the step.
	 * @param results The results of the iteration step.
	 */
	public void afterIterationStep(DataSet dataSet, String select, Element documentElement, Element stepElement, int stepIndex, Vector results);
}
