/*
 * Prints a fixed greeting to standard output and returns.
 */
package com.draridex.common;

/**
 * Hello world!
 *
 */
public class App
{
    public static void main( String[] args )
    {
        System.out.println( "Hello World!" );
    }
}
