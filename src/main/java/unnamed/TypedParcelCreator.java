package unnamed;

import android.accounts.Account;
import android.app.PendingIntent;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.AppTheme;
import com.google.android.gms.wearable.Asset;
import com.google.android.gms.wearable.ConnectionConfiguration;
import com.google.android.gms.wearable.internal.DataItemAssetParcelable;

import java.util.ArrayList;

public final class TypedParcelCreator implements Parcelable.Creator {
    public final int type;

    public TypedParcelCreator(int type) {
        this.type = type;
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        switch (this.type) {
            case 0: {
                int end = FloatStateFactory.beginObjectHeader(parcel);
                int firstInt = 0;
                long firstLong = 0;
                long secondLong = 0;
                String firstString = null;
                String secondString = null;
                int secondInt = 0;
                int thirdInt = 0;
                int fourthInt = 0;
                int fifthInt = -1;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0001':
                            firstInt = FloatStateFactory.readIntField(header, parcel);
                            break;
                        case '\u0002':
                            secondInt = FloatStateFactory.readIntField(header, parcel);
                            break;
                        case '\u0003':
                            thirdInt = FloatStateFactory.readIntField(header, parcel);
                            break;
                        case '\u0004':
                            firstLong = FloatStateFactory.readLongField(header, parcel);
                            break;
                        case '\u0005':
                            secondLong = FloatStateFactory.readLongField(header, parcel);
                            break;
                        case '\u0006':
                            firstString = FloatStateFactory.readStringField(header, parcel);
                            break;
                        case '\u0007':
                            secondString = FloatStateFactory.readStringField(header, parcel);
                            break;
                        case '\b':
                            fourthInt = FloatStateFactory.readIntField(header, parcel);
                            break;
                        case '\t':
                            fifthInt = FloatStateFactory.readIntField(header, parcel);
                            break;
                        default:
                            FloatStateFactory.skipUnknownField(header, parcel);
                            break;
                    }
                }
                FloatStateFactory.endObjectHeader(end, parcel);
                return new SyncSettings(firstInt, secondInt, thirdInt, firstLong, secondLong, firstString, secondString, fourthInt, fifthInt);
            }
            case 1: {
                int end = FloatStateFactory.beginObjectHeader(parcel);
                int firstInt = 0;
                Account account = null;
                int secondInt = 0;
                GoogleSignInAccount googleSignInAccount = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                if (fieldId != 4) {
                                    FloatStateFactory.skipUnknownField(header, parcel);
                                } else {
                                    googleSignInAccount = (GoogleSignInAccount) FloatStateFactory.readParcelableField(parcel, header, GoogleSignInAccount.CREATOR);
                                }
                            } else {
                                secondInt = FloatStateFactory.readIntField(header, parcel);
                            }
                        } else {
                            account = (Account) FloatStateFactory.readParcelableField(parcel, header, Account.CREATOR);
                        }
                    } else {
                        firstInt = FloatStateFactory.readIntField(header, parcel);
                    }
                }
                FloatStateFactory.endObjectHeader(end, parcel);
                return new AccountRequest(firstInt, account, secondInt, googleSignInAccount);
            }
            case 2: {
                int end = FloatStateFactory.beginObjectHeader(parcel);
                boolean firstFlag = false;
                boolean secondFlag = false;
                int firstInt = 0;
                IBinder binder = null;
                ErrorDetail errorDetail = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                if (fieldId != 4) {
                                    if (fieldId != 5) {
                                        FloatStateFactory.skipUnknownField(header, parcel);
                                    } else {
                                        secondFlag = FloatStateFactory.readBooleanField(header, parcel);
                                    }
                                } else {
                                    firstFlag = FloatStateFactory.readBooleanField(header, parcel);
                                }
                            } else {
                                errorDetail = (ErrorDetail) FloatStateFactory.readParcelableField(parcel, header, ErrorDetail.CREATOR);
                            }
                        } else {
                            binder = FloatStateFactory.readBinderField(header, parcel);
                        }
                    } else {
                        firstInt = FloatStateFactory.readIntField(header, parcel);
                    }
                }
                FloatStateFactory.endObjectHeader(end, parcel);
                return new ServiceConnectionInfo(firstInt, binder, errorDetail, firstFlag, secondFlag);
            }
            case 3: {
                int end = FloatStateFactory.beginObjectHeader(parcel);
                String firstString = null;
                int firstInt = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            FloatStateFactory.skipUnknownField(header, parcel);
                        } else {
                            firstString = FloatStateFactory.readStringField(header, parcel);
                        }
                    } else {
                        firstInt = FloatStateFactory.readIntField(header, parcel);
                    }
                }
                FloatStateFactory.endObjectHeader(end, parcel);
                return new Scope(firstInt, firstString);
            }
            case 4: {
                int end = FloatStateFactory.beginObjectHeader(parcel);
                int firstInt = 0;
                int secondInt = 0;
                int thirdInt = 0;
                boolean firstFlag = false;
                boolean secondFlag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                if (fieldId != 4) {
                                    if (fieldId != 5) {
                                        FloatStateFactory.skipUnknownField(header, parcel);
                                    } else {
                                        thirdInt = FloatStateFactory.readIntField(header, parcel);
                                    }
                                } else {
                                    secondInt = FloatStateFactory.readIntField(header, parcel);
                                }
                            } else {
                                secondFlag = FloatStateFactory.readBooleanField(header, parcel);
                            }
                        } else {
                            firstFlag = FloatStateFactory.readBooleanField(header, parcel);
                        }
                    } else {
                        firstInt = FloatStateFactory.readIntField(header, parcel);
                    }
                }
                FloatStateFactory.endObjectHeader(end, parcel);
                return new FlagsRecord(firstInt, secondInt, thirdInt, firstFlag, secondFlag);
            }
            case 5: {
                int end = FloatStateFactory.beginObjectHeader(parcel);
                ArrayList<ItemDescriptor> items = null;
                String firstString = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 2) {
                        if (fieldId != 3) {
                            FloatStateFactory.skipUnknownField(header, parcel);
                        } else {
                            items = FloatStateFactory.readTypedListField(parcel, header, ItemDescriptor.CREATOR);
                        }
                    } else {
                        firstString = FloatStateFactory.readStringField(header, parcel);
                    }
                }
                FloatStateFactory.endObjectHeader(end, parcel);
                return new NamedItemList(firstString, items);
            }
            case 6: {
                int end = FloatStateFactory.beginObjectHeader(parcel);
                int firstInt = 0;
                String firstString = null;
                PendingIntent pendingIntent = null;
                ErrorDetail errorDetail = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                if (fieldId != 4) {
                                    FloatStateFactory.skipUnknownField(header, parcel);
                                } else {
                                    errorDetail = (ErrorDetail) FloatStateFactory.readParcelableField(parcel, header, ErrorDetail.CREATOR);
                                }
                            } else {
                                pendingIntent = (PendingIntent) FloatStateFactory.readParcelableField(parcel, header, PendingIntent.CREATOR);
                            }
                        } else {
                            firstString = FloatStateFactory.readStringField(header, parcel);
                        }
                    } else {
                        firstInt = FloatStateFactory.readIntField(header, parcel);
                    }
                }
                FloatStateFactory.endObjectHeader(end, parcel);
                return new Status(firstInt, firstString, pendingIntent, errorDetail);
            }
            case 7: {
                int end = FloatStateFactory.beginObjectHeader(parcel);
                int secondInt = 0;
                int firstInt = 0;
                String firstString = null;
                PendingIntent pendingIntent = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                if (fieldId != 4) {
                                    FloatStateFactory.skipUnknownField(header, parcel);
                                } else {
                                    firstString = FloatStateFactory.readStringField(header, parcel);
                                }
                            } else {
                                pendingIntent = (PendingIntent) FloatStateFactory.readParcelableField(parcel, header, PendingIntent.CREATOR);
                            }
                        } else {
                            secondInt = FloatStateFactory.readIntField(header, parcel);
                        }
                    } else {
                        firstInt = FloatStateFactory.readIntField(header, parcel);
                    }
                }
                FloatStateFactory.endObjectHeader(end, parcel);
                return new ErrorDetail(firstInt, secondInt, pendingIntent, firstString);
            }
            case 8: {
                int end = FloatStateFactory.beginObjectHeader(parcel);
                NamedTarget namedTarget = null;
                int firstInt = 0;
                int secondInt = 0;
                int thirdInt = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 2) {
                        if (fieldId != 3) {
                            if (fieldId != 4) {
                                if (fieldId != 5) {
                                    FloatStateFactory.skipUnknownField(header, parcel);
                                } else {
                                    thirdInt = FloatStateFactory.readIntField(header, parcel);
                                }
                            } else {
                                secondInt = FloatStateFactory.readIntField(header, parcel);
                            }
                        } else {
                            firstInt = FloatStateFactory.readIntField(header, parcel);
                        }
                    } else {
                        namedTarget = (NamedTarget) FloatStateFactory.readParcelableField(parcel, header, NamedTarget.CREATOR);
                    }
                }
                FloatStateFactory.endObjectHeader(end, parcel);
                return new FilterSpec(namedTarget, firstInt, secondInt, thirdInt);
            }
            case 9: {
                int end = FloatStateFactory.beginObjectHeader(parcel);
                String firstString = null;
                String secondString = null;
                String thirdString = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 2) {
                        if (fieldId != 3) {
                            if (fieldId != 4) {
                                FloatStateFactory.skipUnknownField(header, parcel);
                            } else {
                                thirdString = FloatStateFactory.readStringField(header, parcel);
                            }
                        } else {
                            secondString = FloatStateFactory.readStringField(header, parcel);
                        }
                    } else {
                        firstString = FloatStateFactory.readStringField(header, parcel);
                    }
                }
                FloatStateFactory.endObjectHeader(end, parcel);
                return new NamedTarget(firstString, secondString, thirdString);
            }
            case 10: {
                int end = FloatStateFactory.beginObjectHeader(parcel);
                int secondInt = 0;
                int thirdInt = 0;
                int fourthInt = 0;
                int firstInt = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                if (fieldId != 4) {
                                    FloatStateFactory.skipUnknownField(header, parcel);
                                } else {
                                    fourthInt = FloatStateFactory.readIntField(header, parcel);
                                }
                            } else {
                                thirdInt = FloatStateFactory.readIntField(header, parcel);
                            }
                        } else {
                            secondInt = FloatStateFactory.readIntField(header, parcel);
                        }
                    } else {
                        firstInt = FloatStateFactory.readIntField(header, parcel);
                    }
                }
                FloatStateFactory.endObjectHeader(end, parcel);
                return new AppTheme(firstInt, secondInt, thirdInt, fourthInt);
            }
            case 11: {
                int end = FloatStateFactory.beginObjectHeader(parcel);
                String firstString = null;
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            FloatStateFactory.skipUnknownField(header, parcel);
                        } else {
                            flag = FloatStateFactory.readBooleanField(header, parcel);
                        }
                    } else {
                        firstString = FloatStateFactory.readStringField(header, parcel);
                    }
                }
                FloatStateFactory.endObjectHeader(end, parcel);
                return new StringFlag(firstString, flag);
            }
            case 12: {
                int end = FloatStateFactory.beginObjectHeader(parcel);
                String firstString = null;
                int firstInt = 0;
                long firstLong = -1;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                FloatStateFactory.skipUnknownField(header, parcel);
                            } else {
                                firstLong = FloatStateFactory.readLongField(header, parcel);
                            }
                        } else {
                            firstInt = FloatStateFactory.readIntField(header, parcel);
                        }
                    } else {
                        firstString = FloatStateFactory.readStringField(header, parcel);
                    }
                }
                FloatStateFactory.endObjectHeader(end, parcel);
                return new TimedMessage(firstLong, firstInt, firstString);
            }
            case 13: {
                int end = FloatStateFactory.beginObjectHeader(parcel);
                int value = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 2) {
                        FloatStateFactory.skipUnknownField(header, parcel);
                    } else {
                        value = FloatStateFactory.readIntField(header, parcel);
                    }
                }
                FloatStateFactory.endObjectHeader(end, parcel);
                return new ModeRecord(value);
            }
            case 14: {
                int end = FloatStateFactory.beginObjectHeader(parcel);
                int value = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 2) {
                        FloatStateFactory.skipUnknownField(header, parcel);
                    } else {
                        value = FloatStateFactory.readIntField(header, parcel);
                    }
                }
                FloatStateFactory.endObjectHeader(end, parcel);
                return new CountRecord(value);
            }
            case 15: {
                int end = FloatStateFactory.beginObjectHeader(parcel);
                int value = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 2) {
                        FloatStateFactory.skipUnknownField(header, parcel);
                    } else {
                        value = FloatStateFactory.readIntField(header, parcel);
                    }
                }
                FloatStateFactory.endObjectHeader(end, parcel);
                return new LevelRecord(value);
            }
            case 16: {
                int end = FloatStateFactory.beginObjectHeader(parcel);
                int firstInt = 0;
                String firstString = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            FloatStateFactory.skipUnknownField(header, parcel);
                        } else {
                            firstString = FloatStateFactory.readStringField(header, parcel);
                        }
                    } else {
                        firstInt = FloatStateFactory.readIntField(header, parcel);
                    }
                }
                FloatStateFactory.endObjectHeader(end, parcel);
                return new LabeledValue(firstInt, firstString);
            }
            case 17: {
                int end = FloatStateFactory.beginObjectHeader(parcel);
                ArrayList<StringFlag> stringFlags = null;
                int firstInt = 0;
                boolean firstFlag = false;
                boolean secondFlag = false;
                boolean thirdFlag = false;
                boolean fourthFlag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0001':
                            firstInt = FloatStateFactory.readIntField(header, parcel);
                            break;
                        case '\u0002':
                            firstFlag = FloatStateFactory.readBooleanField(header, parcel);
                            break;
                        case '\u0003':
                            secondFlag = FloatStateFactory.readBooleanField(header, parcel);
                            break;
                        case '\u0004':
                            thirdFlag = FloatStateFactory.readBooleanField(header, parcel);
                            break;
                        case '\u0005':
                            fourthFlag = FloatStateFactory.readBooleanField(header, parcel);
                            break;
                        case '\u0006':
                            stringFlags = FloatStateFactory.readTypedListField(parcel, header, StringFlag.CREATOR);
                            break;
                        default:
                            FloatStateFactory.skipUnknownField(header, parcel);
                            break;
                    }
                }
                FloatStateFactory.endObjectHeader(end, parcel);
                return new CapabilityProfile(firstInt, firstFlag, secondFlag, thirdFlag, fourthFlag, stringFlags);
            }
            case 18: {
                int end = FloatStateFactory.beginObjectHeader(parcel);
                byte[] bytes = null;
                String firstString = null;
                ParcelFileDescriptor descriptor = null;
                Uri uri = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 2) {
                        if (fieldId != 3) {
                            if (fieldId != 4) {
                                if (fieldId != 5) {
                                    FloatStateFactory.skipUnknownField(header, parcel);
                                } else {
                                    uri = (Uri) FloatStateFactory.readParcelableField(parcel, header, Uri.CREATOR);
                                }
                            } else {
                                descriptor = (ParcelFileDescriptor) FloatStateFactory.readParcelableField(parcel, header, ParcelFileDescriptor.CREATOR);
                            }
                        } else {
                            firstString = FloatStateFactory.readStringField(header, parcel);
                        }
                    } else {
                        bytes = FloatStateFactory.readByteArrayField(header, parcel);
                    }
                }
                FloatStateFactory.endObjectHeader(end, parcel);
                return new Asset(bytes, firstString, descriptor, uri);
            }
            case 19: {
                int end = FloatStateFactory.beginObjectHeader(parcel);
                String firstString = null;
                String secondString = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 2) {
                        if (fieldId != 3) {
                            FloatStateFactory.skipUnknownField(header, parcel);
                        } else {
                            secondString = FloatStateFactory.readStringField(header, parcel);
                        }
                    } else {
                        firstString = FloatStateFactory.readStringField(header, parcel);
                    }
                }
                FloatStateFactory.endObjectHeader(end, parcel);
                return new DataItemAssetParcelable(firstString, secondString);
            }
            case 20: {
                int end = FloatStateFactory.beginObjectHeader(parcel);
                Uri uri = null;
                Bundle bundle = null;
                byte[] bytes = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 2) {
                        if (fieldId != 4) {
                            if (fieldId != 5) {
                                FloatStateFactory.skipUnknownField(header, parcel);
                            } else {
                                bytes = FloatStateFactory.readByteArrayField(header, parcel);
                            }
                        } else {
                            bundle = FloatStateFactory.readBundleField(header, parcel);
                        }
                    } else {
                        uri = (Uri) FloatStateFactory.readParcelableField(parcel, header, Uri.CREATOR);
                    }
                }
                FloatStateFactory.endObjectHeader(end, parcel);
                return new UriPayload(uri, bundle, bytes);
            }
            case 21: {
                int end = FloatStateFactory.beginObjectHeader(parcel);
                int firstInt = 0;
                int secondInt = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 2) {
                        if (fieldId != 3) {
                            FloatStateFactory.skipUnknownField(header, parcel);
                        } else {
                            secondInt = FloatStateFactory.readIntField(header, parcel);
                        }
                    } else {
                        firstInt = FloatStateFactory.readIntField(header, parcel);
                    }
                }
                FloatStateFactory.endObjectHeader(end, parcel);
                return new RangeSpec(firstInt, secondInt);
            }
            case 22: {
                int end = FloatStateFactory.beginObjectHeader(parcel);
                byte[] bytes = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        FloatStateFactory.skipUnknownField(header, parcel);
                    } else {
                        bytes = FloatStateFactory.readByteArrayField(header, parcel);
                    }
                }
                FloatStateFactory.endObjectHeader(end, parcel);
                return new BytesPayload(bytes);
            }
            case 23: {
                int end = FloatStateFactory.beginObjectHeader(parcel);
                ArrayList<NamedItemList> itemLists = null;
                int firstInt = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 2) {
                        if (fieldId != 3) {
                            FloatStateFactory.skipUnknownField(header, parcel);
                        } else {
                            itemLists = FloatStateFactory.readTypedListField(parcel, header, NamedItemList.CREATOR);
                        }
                    } else {
                        firstInt = FloatStateFactory.readIntField(header, parcel);
                    }
                }
                FloatStateFactory.endObjectHeader(end, parcel);
                return new GroupList(itemLists, firstInt);
            }
            case 24: {
                int end = FloatStateFactory.beginObjectHeader(parcel);
                int firstInt = 0;
                AppTheme appTheme = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 2) {
                        if (fieldId != 3) {
                            FloatStateFactory.skipUnknownField(header, parcel);
                        } else {
                            appTheme = (AppTheme) FloatStateFactory.readParcelableField(parcel, header, AppTheme.CREATOR);
                        }
                    } else {
                        firstInt = FloatStateFactory.readIntField(header, parcel);
                    }
                }
                FloatStateFactory.endObjectHeader(end, parcel);
                return new ThemedValue(firstInt, appTheme);
            }
            case 25: {
                int end = FloatStateFactory.beginObjectHeader(parcel);
                String firstString = null;
                String secondString = null;
                ArrayList<String> stringList = null;
                ExtraParcel extraParcel = null;
                String thirdString = null;
                String fourthString = null;
                String fifthString = null;
                int firstInt = 0;
                int secondInt = 0;
                int thirdInt = 0;
                boolean firstFlag = false;
                boolean secondFlag = false;
                boolean thirdFlag = false;
                boolean fourthFlag = false;
                boolean fifthFlag = true;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0002':
                            firstString = FloatStateFactory.readStringField(header, parcel);
                            break;
                        case '\u0003':
                            secondString = FloatStateFactory.readStringField(header, parcel);
                            break;
                        case '\u0004':
                            firstInt = FloatStateFactory.readIntField(header, parcel);
                            break;
                        case '\u0005':
                            secondInt = FloatStateFactory.readIntField(header, parcel);
                            break;
                        case '\u0006':
                            firstFlag = FloatStateFactory.readBooleanField(header, parcel);
                            break;
                        case '\u0007':
                            secondFlag = FloatStateFactory.readBooleanField(header, parcel);
                            break;
                        case '\b':
                            thirdString = FloatStateFactory.readStringField(header, parcel);
                            break;
                        case '\t':
                            thirdFlag = FloatStateFactory.readBooleanField(header, parcel);
                            break;
                        case '\n':
                            fourthString = FloatStateFactory.readStringField(header, parcel);
                            break;
                        case '\u000b':
                            fifthString = FloatStateFactory.readStringField(header, parcel);
                            break;
                        case '\f':
                            thirdInt = FloatStateFactory.readIntField(header, parcel);
                            break;
                        case '\r':
                            stringList = FloatStateFactory.readStringListField(header, parcel);
                            break;
                        case 14:
                            fourthFlag = FloatStateFactory.readBooleanField(header, parcel);
                            break;
                        case 15:
                            fifthFlag = FloatStateFactory.readBooleanField(header, parcel);
                            break;
                        case 16:
                            extraParcel = (ExtraParcel) FloatStateFactory.readParcelableField(parcel, header, ExtraParcel.CREATOR);
                            break;
                        default:
                            FloatStateFactory.skipUnknownField(header, parcel);
                            break;
                    }
                }
                FloatStateFactory.endObjectHeader(end, parcel);
                return new ConnectionConfiguration(firstString, secondString, firstInt, secondInt, firstFlag, secondFlag, thirdString, thirdFlag, fourthString, fifthString, thirdInt, stringList, fourthFlag, fifthFlag, extraParcel);
            }
            case 26: {
                int end = FloatStateFactory.beginObjectHeader(parcel);
                int firstInt = 0;
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            FloatStateFactory.skipUnknownField(header, parcel);
                        } else {
                            flag = FloatStateFactory.readBooleanField(header, parcel);
                        }
                    } else {
                        firstInt = FloatStateFactory.readIntField(header, parcel);
                    }
                }
                FloatStateFactory.endObjectHeader(end, parcel);
                return new FlagRecord(firstInt, flag);
            }
            case 27: {
                int end = FloatStateFactory.beginObjectHeader(parcel);
                int firstInt = 0;
                NamedItemList namedItemList = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 2) {
                        if (fieldId != 3) {
                            FloatStateFactory.skipUnknownField(header, parcel);
                        } else {
                            namedItemList = (NamedItemList) FloatStateFactory.readParcelableField(parcel, header, NamedItemList.CREATOR);
                        }
                    } else {
                        firstInt = FloatStateFactory.readIntField(header, parcel);
                    }
                }
                FloatStateFactory.endObjectHeader(end, parcel);
                return new NamedGroup(firstInt, namedItemList);
            }
            case 28: {
                int end = FloatStateFactory.beginObjectHeader(parcel);
                int firstInt = 0;
                ParcelFileDescriptor descriptor = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 2) {
                        firstInt = FloatStateFactory.readIntField(header, parcel);
                    } else if (fieldId != 3) {
                        FloatStateFactory.skipUnknownField(header, parcel);
                    } else {
                        descriptor = (ParcelFileDescriptor) FloatStateFactory.readParcelableField(parcel, header, ParcelFileDescriptor.CREATOR);
                    }
                }
                FloatStateFactory.endObjectHeader(end, parcel);
                return new DescriptorHolder(firstInt, descriptor);
            }
            default: {
                int end = FloatStateFactory.beginObjectHeader(parcel);
                int firstInt = 0;
                PendingIntent pendingIntent = null;
                String firstString = null;
                IBinder firstBinder = null;
                IBinder secondBinder = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                if (fieldId != 4) {
                                    if (fieldId != 6) {
                                        FloatStateFactory.skipUnknownField(header, parcel);
                                    } else {
                                        firstString = FloatStateFactory.readStringField(header, parcel);
                                    }
                                } else {
                                    pendingIntent = (PendingIntent) FloatStateFactory.readParcelableField(parcel, header, PendingIntent.CREATOR);
                                }
                            } else {
                                secondBinder = FloatStateFactory.readBinderField(header, parcel);
                            }
                        } else {
                            firstBinder = FloatStateFactory.readBinderField(header, parcel);
                        }
                    } else {
                        firstInt = FloatStateFactory.readIntField(header, parcel);
                    }
                }
                FloatStateFactory.endObjectHeader(end, parcel);
                return new BinderEnvelope(firstInt, firstBinder, secondBinder, pendingIntent, firstString);
            }
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        switch (this.type) {
            case 0:
                return new SyncSettings[size];
            case 1:
                return new AccountRequest[size];
            case 2:
                return new ServiceConnectionInfo[size];
            case 3:
                return new Scope[size];
            case 4:
                return new FlagsRecord[size];
            case 5:
                return new NamedItemList[size];
            case 6:
                return new Status[size];
            case 7:
                return new ErrorDetail[size];
            case 8:
                return new FilterSpec[size];
            case 9:
                return new NamedTarget[size];
            case 10:
                return new AppTheme[size];
            case 11:
                return new StringFlag[size];
            case 12:
                return new TimedMessage[size];
            case 13:
                return new ModeRecord[size];
            case 14:
                return new CountRecord[size];
            case 15:
                return new LevelRecord[size];
            case 16:
                return new LabeledValue[size];
            case 17:
                return new CapabilityProfile[size];
            case 18:
                return new Asset[size];
            case 19:
                return new DataItemAssetParcelable[size];
            case 20:
                return new UriPayload[size];
            case 21:
                return new RangeSpec[size];
            case 22:
                return new BytesPayload[size];
            case 23:
                return new GroupList[size];
            case 24:
                return new ThemedValue[size];
            case 25:
                return new ConnectionConfiguration[size];
            case 26:
                return new FlagRecord[size];
            case 27:
                return new NamedGroup[size];
            case 28:
                return new DescriptorHolder[size];
            default:
                return new BinderEnvelope[size];
        }
    }
}
