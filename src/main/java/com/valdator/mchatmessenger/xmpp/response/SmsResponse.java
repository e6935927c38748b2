/*
 * An SMS response that adds an integer error code to the action, result and state forwarded to the
 * base class.
 */
package com.valdator.mchatmessenger.xmpp.response;

public class SmsResponse extends BaseResponse
{

	/**
	 * Stays 0 until setError_code is called, because no constructor sets it.
	 */
	private int error_code;

	public SmsResponse(String action)
	{
		super(action);
	}

	public SmsResponse(String action, boolean state)
	{
		super(action, state);
	}

	public SmsResponse(String action, String result, boolean state)
	{
		super(action, result, state);
	}

	public int getError_code()
	{
		return error_code;
	}

	public void setError_code(int error_code)
	{
		this.error_code = error_code;
	}
}
