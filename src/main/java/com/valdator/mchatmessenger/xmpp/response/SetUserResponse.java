/*
 * A user-setting response that keeps its own uuid, query type and integer code next to the action,
 * result and state held by the base class.
 */
package com.valdator.mchatmessenger.xmpp.response;

public class SetUserResponse extends BaseResponse
{
	private String uuid;

	private String query_type;

	/**
	 * Defaults to 0 until setCode is called.
	 */
	private int code;
	
	public SetUserResponse(String action)
	{
		super(action);
	}

	
	public SetUserResponse(String action, boolean state)
	{
		super(action, state);
	}
	public SetUserResponse(String action, String result,
			boolean state)
	{
		super(action, result, state);
	}

	/**
	 * Overriding both accessors means any base-class code calling getUuid or setUuid uses this
	 * class's own uuid field through dynamic dispatch.
	 */
	@Override
	public String getUuid() {
		return uuid;
	}

	@Override
	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public String getQuery_type() {
		return query_type;
	}

	public void setQuery_type(String query_type) {
		this.query_type = query_type;
	}

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}


}
