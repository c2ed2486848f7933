/*
 * Maps each administration section to a fixed integer code and back. The constructor stores each
 * constant's code and a() returns it. fromCode, reached directly or through forCode, turns a code
 * into its constant with a switch that lists the same pairs as the constant declarations, so
 * fromCode(s.a()) returns s for every constant.
 */
package app.proto;

import e2.Q_2;
import e2.w_2;

public enum AdminSection
  implements Q_2
{
  EMAILS(1),
  CONTACTS(2),
  TEAMS(3),
  DEVICES(4),
  THREAD_TITLES(5),
  EVENT_LOGS(6),
  PUBLIC_THREADS(7),
  ALL_THREADS(8),
  SITE_MEMBERS(9),
  SHARING(10),
  ANTIVIRUS(11),
  WORKGROUPS(12),
  AUDIT_MODE(13),
  ADMIN_ROLES(14),
  ADMIN_AUDIT_LOG(15),
  EXTERNAL_CONTENT(16),
  USER_DEFAULTS(17),
  COMPANY_DOMAIN_SETTINGS(19),
  BOTS(20),
  INTEGRATIONS(21),
  INSIGHTS(22),
  EKM(23),
  SAML(24),
  MANAGED_SITES(25),
  LOG_OUT_USER(26),
  BILLING(27),
  USER_INFO_AND_STATUS(28),
  ELEMENTS(29),
  SECURITY(30),
  PROVISION_COMPANY_MEMBERS(31),
  SITE_SETTINGS(32),
  ITEM_LOOKUP(34),
  MERGE_ACCOUNTS(36),
  DATA_RETENTION(37),
  DATA_HOLD(38),
  SALESFORCE_SETTINGS(39),
  MANAGE_ADMIN_API(40),
  TEMPLATES(41),
  CONTENT_RECOVERY(42);
  
  private static final w_2.b_2 emptyCallback;
  private static final AdminSection[] allValues;
  /**
   * Number returned by a(). Codes 18, 33 and 35 belong to no constant.
   */
  private final int code;
  
  static
  {
    emptyCallback = new w_2.b_2() {};
    allValues = values();
  }
  
  private AdminSection(int value)
  {
    code = value;
  }
  
  /**
   * Gives the same result as fromCode, including null for an unknown code.
   */
  public static AdminSection forCode(int code)
  {
    return fromCode(code);
  }
  
  public static AdminSection fromCode(int code)
  {
    switch (code)
    {
    // Any code with no constant, such as 0, 18, 33, 35 or 43, yields null rather than an
    // exception, so callers must check the result.
    default: 
      return null;
    case 42: 
      return CONTENT_RECOVERY;
    case 41: 
      return TEMPLATES;
    case 40: 
      return MANAGE_ADMIN_API;
    case 39: 
      return SALESFORCE_SETTINGS;
    case 38: 
      return DATA_HOLD;
    case 37: 
      return DATA_RETENTION;
    case 36: 
      return MERGE_ACCOUNTS;
    case 34: 
      return ITEM_LOOKUP;
    case 32: 
      return SITE_SETTINGS;
    case 31: 
      return PROVISION_COMPANY_MEMBERS;
    case 30: 
      return SECURITY;
    case 29: 
      return ELEMENTS;
    case 28: 
      return USER_INFO_AND_STATUS;
    case 27: 
      return BILLING;
    case 26: 
      return LOG_OUT_USER;
    case 25: 
      return MANAGED_SITES;
    case 24: 
      return SAML;
    case 23: 
      return EKM;
    case 22: 
      return INSIGHTS;
    case 21: 
      return INTEGRATIONS;
    case 20: 
      return BOTS;
    case 19: 
      return COMPANY_DOMAIN_SETTINGS;
    case 17: 
      return USER_DEFAULTS;
    case 16: 
      return EXTERNAL_CONTENT;
    case 15: 
      return ADMIN_AUDIT_LOG;
    case 14: 
      return ADMIN_ROLES;
    case 13: 
      return AUDIT_MODE;
    case 12: 
      return WORKGROUPS;
    case 11: 
      return ANTIVIRUS;
    case 10: 
      return SHARING;
    case 9: 
      return SITE_MEMBERS;
    case 8: 
      return ALL_THREADS;
    case 7: 
      return PUBLIC_THREADS;
    case 6: 
      return EVENT_LOGS;
    case 5: 
      return THREAD_TITLES;
    case 4: 
      return DEVICES;
    case 3: 
      return TEAMS;
    case 2: 
      return CONTACTS;
    case 1: 
      return EMAILS;
    }
  }
  
  /**
   * Returns the number passed to the constructor, for example 24 for SAML.
   */
  public final int a()
  {
    return code;
  }
}
