package com.obnonor.referenceframework.core.security.impl;

import com.obnonor.referenceframework.conf.Config;
import com.obnonor.referenceframework.core.application.AppContext;
import com.obnonor.referenceframework.core.security.BasicUserDetails;
import com.obnonor.referenceframework.core.security.RoleValidator;
import com.obnonor.xml.Element;

import java.util.StringTokenizer;
import java.util.Vector;

/**
 * BasicRoleValidator implements the RoleValidator interface
 * and provides role validation logic based on a simple
 * String-based role expression.
 */
public class BasicRoleValidator
implements RoleValidator
{  
  
  /**
   * BasicRoleValidator.validateRole() implements the
   * interface method.
   */
  public boolean validateRole(String roleExpr)
  {
    // The result stays false when the expression yields no roles or the configured voter is
    // neither 1 nor 2.
    boolean passed = false;
    Config config = AppContext.getAppContext().getClientConfig();
    
    // With security disabled, every expression passes and none is parsed, so even a null
    // expression is accepted here.
    if( config.isSecurityEnabled() )
    {
      // When security is enabled the expression must not be null, because getRoles() reads its
      // length.
      String[] roles = getRoles( roleExpr );
      if( roles != null )
      {
        // Voter 1 passes if the user holds any listed role; voter 2 passes only if the user holds
        // all of them.
        switch( config.getRoleVoter() )
        {
          //affirmative voter
          case RoleValidator.ROLE_VOTER_AFFIRMATIVE:
            passed = affirmativeRoleVoter( roles );
            break;
            
          //unanimous voter
          case RoleValidator.ROLE_VOTER_UNANIMOUS:
            passed = unanimousRoleVote( roles );
            break;
        }
      }
    }
    else
    {
      //Security disabled, just pass
      passed = true;
    }
    return( passed );
  }//end validateRole()
  
  
  /**
   * BasicRoleValidator.validateInfo() is not supported.
   */
  public boolean validateInfo(Object info)
  {
    throw( new UnsupportedOperationException("validateInfo not supported.") );
  }//end validateInfo()
  
  
  /**
   * BasicRoleValidator.validateElement() is not supported.
   */
  public boolean validateElement(Element e)
  {
    throw( new UnsupportedOperationException("validateElement not supported.") );
  }//end validateElement()
  
  
  /**
   * BasicRoleValidator.getRoles() parses the ';'-separated roles from the
   * passed in String.
   */
  protected String[] getRoles(String cdata)
  {
    String[] roles = null;
    Vector tmpRoles = new Vector();
    int i;
    
    if( cdata.length() > 0 )
    {
      // Empty tokens between adjacent separators are skipped and each token is trimmed, so " admin
      // ; user;;" gives {"admin", "user"}. A blank token such as " " still yields an empty role
      // name.
      StringTokenizer st = new StringTokenizer(cdata,";");
      while( st.hasMoreTokens() )
      {
        tmpRoles.addElement( st.nextToken().trim() );
      }
    }
    
    i = tmpRoles.size();
    // No tokens gives null rather than an empty array, so "" or ";;" makes validateRole() fail.
    if( i > 0 )
    {
      roles = new String[i];
      for(int n=0; n<i; n++ )
      {
        roles[n] = (String)tmpRoles.elementAt(n);
      }
    }
    return( roles );
  }//end getRoles()
  
  
  /**
   * BasicRoleValidator.affirmativeRoleVoter() is called if the
   * affirmative role voter is specified in the framework
   * configuration. 
   */
  protected boolean affirmativeRoleVoter(String[] roles)
  {
    boolean passed = false;
    boolean check = false;
    
    for(int i=0; i<roles.length; i++)
    {
      // Stops at the first role the user holds.
      if( (check = validateOneRole( roles[i] )) == true )
      {
        passed = check;
        break;
      }
    }
    return( passed );
  }//end affirmativeRoleVoter()
  
  
  /**
   * BasicRoleValidator.unanimousRoleVote() is called if the
   * unanimous role voter is specified in the framework
   * configuration. 
   */
  protected boolean unanimousRoleVote(String[] roles)
  {
    boolean passed = false;
    int i;
    
    // The first role the user lacks ends the loop with false. An empty array also gives false.
    for(i=0; i<roles.length; i++)
    {
      if( validateOneRole( roles[i] ) )
      {
        passed = true;
      }
      else
      {
        passed = false;
        break;
      }
    }    
    return( passed );
  }//end unanimousRoleVote()
  
  
  /**
   * BasicRoleValidator.validateOneRole() is called to check whether the
   * current user has the given role.
   */
  protected boolean validateOneRole(String roleName)
  {
    boolean passed = false;
    BasicUserDetails bud = AppContext.getAppContext().getSecurityManager().getUserDetails();
    
    if( bud != null )
    {
      String role;
      Object o=null;
      String[] roles = bud.getRoles();
      if( roles != null )
      {
        for(int i=0; i<roles.length; i++)
        {        
          role = roles[i];
          // Matching is exact and case-sensitive, and null entries are skipped. With no user
          // details or no roles, the check fails.
          if( role != null && role.equals(roleName) )
          {
            passed = true;
            break;
          }
        }
      }
    }
    return( passed );
  }//end validateOneRole()
  
//end class BasicRoleValidator
//-----//
}
