/*
 * Empty class with no fields or methods of its own.
 */
package com.galnoto.winning.event;

public class ChangeAvatarEvent {
}
