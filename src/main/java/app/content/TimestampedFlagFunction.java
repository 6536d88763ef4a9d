/*
 * Combines a long and a boolean into an aa.k_2 through a three-argument g. Each call to g creates
 * a new instance with arity 3 bound to the given continuation, copies both values into its fields,
 * and calls its t directly, which builds and returns the pair.
 */
package app.content;

public final class TimestampedFlagFunction extends ga.i_2 implements oa.f_2 {
    /**
     * Set by g on the new instance just before t reads it; the instance g runs on is left
     * unchanged.
     */
    public long timestamp;
    public boolean flag;

    @Override
    public final Object g(Object timestampArg, Object flagArg, Object continuationArg) {
        long longValue = ((Number) timestampArg).longValue();
        boolean booleanValue = (Boolean) flagArg;
        ea.c_2 continuation = (ea.c_2) continuationArg;
        TimestampedFlagFunction function = new TimestampedFlagFunction(3, continuation);
        function.timestamp = longValue;
        function.flag = booleanValue;
        return function.t(aa.b0_2.a);
    }

    @Override
    public final Object t(Object result) {
        long timestamp = this.timestamp;
        boolean flag = this.flag;
        // aa.a_2.e receives the incoming result, but the pair is built from the fields and not
        // from result.
        aa.a_2.e(result);
        Long boxedTimestamp = new Long(timestamp);
        Boolean boxedFlag = flag;
        return new aa.k_2(boxedTimestamp, boxedFlag);
    }

    public TimestampedFlagFunction(int arity, ea.c_2 continuation) {
        super(arity, continuation);
    }
}
