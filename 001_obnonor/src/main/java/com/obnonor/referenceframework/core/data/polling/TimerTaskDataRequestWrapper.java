/*
 * Holds a per-request countdown: each tick subtracts the elapsed milliseconds, and once the
 * countdown is at most 50 the request is returned and the countdown is reset to the refresh rate.
 * The countdown starts at 0, so the first eligible tick fires at once.
 */
package com.obnonor.referenceframework.core.data.polling;

import com.obnonor.referenceframework.core.data.ClientDataRequest;

/**
 * Uesed by DataRequestTimerTask to determine if a time tick warrents the referenced data request be processed.
 * 
 *
 */
public class TimerTaskDataRequestWrapper {
	ClientDataRequest _dataRequest= null;
	long _refreshRate= 0;
	long _lCurrent= 0;
	private long _tolerance= 50;

	public void cleanup() {
		_dataRequest= null;
	}
	
	public TimerTaskDataRequestWrapper(long refreshRate, ClientDataRequest dataRequest) {
		_refreshRate= refreshRate;
		_dataRequest= dataRequest;
	}

	public ClientDataRequest processTimerTick(long milliSecondsSinceLastCall) {
		ClientDataRequest dataRequest= null;
		
		// A refresh rate of zero or less never fires; while the request is processing the
		// countdown is frozen.
		if ((_refreshRate > 0) && (!_dataRequest.isProcessing())) {
			_lCurrent= _lCurrent - milliSecondsSinceLastCall;
			// Example with refresh rate 2000 and 480 ms ticks: 2000, 1520, 1040, 560, 80 (not
			// yet), then -400 fires.
			if (_lCurrent <= _tolerance) {
				dataRequest= _dataRequest;
				_lCurrent= _refreshRate;
			}
		}
		return dataRequest;
	}
}
