package app.handler

import l6.b0_2
import l6.c1_2

/**
 * Joins the c1_2 base class and the b0_2 interface for subclasses.
 */
abstract class BaseActor : c1_2(), b0_2 {}
