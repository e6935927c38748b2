/*
 * A response type with nothing beyond the action it passes to the base class.
 */
package com.valdator.mchatmessenger.xmpp.response;

public class ServerTimestampsResponse extends BaseResponse

{

	public ServerTimestampsResponse(String action)

	{
		super(action);
	}

}
