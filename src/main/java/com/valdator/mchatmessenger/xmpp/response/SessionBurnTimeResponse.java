/*
 * A response type with no fields of its own. Its constructors only forward the action, an optional
 * result string and the success state to the base class.
 */
package com.valdator.mchatmessenger.xmpp.response;

public class SessionBurnTimeResponse extends BaseResponse
{

	public SessionBurnTimeResponse(String action)
	{
		super(action);
	}
	
	
	public SessionBurnTimeResponse(String action,boolean state)
	{
		super(action,state);
	}

	public SessionBurnTimeResponse(String action, String result,

								   boolean state) {

		super(action, result, state);

	}

}
