package lover.heart.date.sweet.sweetdate;

public final class R$interpolator {
    /**
     * Starts at 0x7F0B0000; type byte 0x0B keeps these apart from R$id.
     */
    public static final int mtrl_fast_out_linear_in = 2131427328;
    public static final int mtrl_fast_out_slow_in = 2131427329;
    public static final int mtrl_linear = 2131427330;
    public static final int mtrl_linear_out_slow_in = 2131427331;
}
