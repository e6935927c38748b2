/*
 * A response type with no fields of its own, passing action, optional result and state to the base
 * class.
 */
package com.valdator.mchatmessenger.xmpp.response;

public class VipRegisterResponse extends BaseResponse
{

	private static final long serialVersionUID = -4365218508461491301L;

	public VipRegisterResponse(String action)
	{
		super(action);
	}
	
	public VipRegisterResponse(String action,boolean state)
	{
		super(action,state);
	}
	
	public VipRegisterResponse(String action, String result,
							  boolean state)
	{
		super(action, result, state);
	}

}
