/*
 * A response type with no fields of its own. Its constructors only pass action, result and state
 * to the base class.
 */
package com.valdator.mchatmessenger.xmpp.response;

public class SpecialFriendResponse extends BaseResponse
{

	public SpecialFriendResponse(String action)
	{
		super(action);
	}

	public SpecialFriendResponse(String action,boolean state)
	{
		super(action,state);
	}

	public SpecialFriendResponse(String action, String result,

			boolean state) {

		super(action, result, state);

	}

}
