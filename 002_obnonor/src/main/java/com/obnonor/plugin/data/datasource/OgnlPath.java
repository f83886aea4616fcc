package com.obnonor.plugin.data.datasource;

import java.lang.reflect.Member;
import java.lang.reflect.Modifier;

import ognl.AbstractMemberAccess;
import ognl.MemberAccess;
import ognl.Ognl;
import ognl.OgnlContext;
import ognl.OgnlException;

/**
 * Evaluates the queries of an ObjectDataSource: OGNL expressions (for example
 * "customer.address.city" or "orders[0].total") over an object, through its public member
 * variables and getters.
 */
final class OgnlPath
{
	/**
	 * Lets expressions reach the public members only.
	 */
	private static final MemberAccess PUBLIC_MEMBER_ACCESS = new AbstractMemberAccess()
	{
		public boolean isAccessible(OgnlContext context, Object target, Member member, String propertyName)
		{
			return Modifier.isPublic(member.getModifiers());
		}
	};

	private OgnlPath()
	{
	}

	/**
	 * The value the query selects from the object.
	 *
	 * @throws MalformedQueryException when the query is no OGNL expression, or cannot be
	 * evaluated on the object
	 */
	static Object evaluate(String query, Object object) throws MalformedQueryException
	{
		try
		{
			Object expression = Ognl.parseExpression(query);
			OgnlContext context = Ognl.createDefaultContext(object, PUBLIC_MEMBER_ACCESS);
			return Ognl.getValue(expression, context, object);
		}
		catch (OgnlException ognlException)
		{
			throw new MalformedQueryException("malformedQuery", query, ognlException);
		}
	}
}
