/*
 * One unit of install work that can be run and sorted against other actions.
 */
package com.obnonor.platforminstaller;

import com.obnonor.exceptions.ObnonorException;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;

public interface Action extends Comparable
{
    public void execute() throws ObnonorException, IOException, NoSuchAlgorithmException;
}
