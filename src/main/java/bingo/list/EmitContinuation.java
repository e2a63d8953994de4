/*
 * Stores the state of a suspended MappingCollector.emit call; invokeSuspend records the resumed
 * value, sets the sign bit of label and calls emit again with null and this object.
 */
package bingo.list;

import app.dispatch.MappingCollector;

import coroutine.ContinuationImpl;

import coroutine.context.Continuation;

// Continuation state for MappingCollector.emit.
public final class EmitContinuation extends ContinuationImpl {

   public Object result;
   public final MappingCollector emitter;
   public int label;

   public EmitContinuation(MappingCollector emitter, Continuation completion) {
      super(completion);
      this.emitter = emitter;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.emitter.emit(null, this);
   }
}
