package com.obnonor.platforminstaller;

/**
 * Asks the person running the install to pick one of a few answers.
 */
public interface Prompter
{
    /**
     * @param msg the question
     * @param options the answers, in the order shown
     * @param defaultIndex the index of the answer offered as the default
     * @return the index of the answer chosen
     */
    public int prompt(String msg, String[] options, int defaultIndex);
}
