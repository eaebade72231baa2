package app.handler

import kotlinx.coroutines.Delay
import kotlinx.coroutines.MainCoroutineDispatcher

/**
 * Joins the MainCoroutineDispatcher base class and the Delay interface for subclasses.
 */
@OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
abstract class HandlerDispatcher : MainCoroutineDispatcher(), Delay {}
