/*
 * A response type with no fields of its own, forwarding action, optional result and state to the
 * base class.
 */
package com.valdator.mchatmessenger.xmpp.response;

public class UnregisterResponse extends BaseResponse
{

	private static final long serialVersionUID = 2649625312758499366L;

	public UnregisterResponse(String action)
	{
		super(action);
	}
	
	
	public UnregisterResponse(String action,boolean state)
	{
		super(action,state);
	}

	public UnregisterResponse(String action, String result, boolean state)
	{
		super(action, result, state);
	}

}
