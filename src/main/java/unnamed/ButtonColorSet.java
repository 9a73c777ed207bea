package unnamed;

/** material3 ButtonDefaults under another name (the type of ButtonColorDefaults.instance). */
public class ButtonColorSet {
}
