/*
 * An empty public class in the database package, with no members.
 */
package com.milavia.ebravo.database;

public class BeanMappers {
}
