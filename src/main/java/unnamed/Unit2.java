package unnamed;

/** kotlin.Unit under the names the decompiled code reads it by: one singleton, four field names, and the object behind the other Unit names. */
public final class Unit2 implements UnitResult, UnitValue, VoidResult, fg3, Unit {
    public static final Unit2 INSTANCE = new Unit2();
    public static final Unit2 Instance = INSTANCE;
    public static final Unit2 instance = INSTANCE;
    public static final Unit2 a = INSTANCE;

    private Unit2() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
