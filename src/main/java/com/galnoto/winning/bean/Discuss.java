package com.galnoto.winning.bean;

/**
 * Named only in ApiService signatures; no screen reads its fields.
 */
public class Discuss {
}
