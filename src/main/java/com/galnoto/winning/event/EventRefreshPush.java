package com.galnoto.winning.event;

/**
 * Field-less event; only its type carries the signal to reload the published records.
 */
public class EventRefreshPush {
}
