/*
 * Groups one file's members into 13 sets, numbered from comments through includes, defines,
 * structures, globals, function declarations and implementations to the closing markers. Each set
 * is a growable array with its own last-index pointer in membersPtr. Callers pick a set by its id
 * and add members one at a time.
 */
package com.fenreren.cgen.ast;

public class MemberOrder {
	
	private static final int COMMENT_ID = 0;
	private static final int DEFINE_FOR_TYPE_ID = 1;

	public static final int EXPLICIT_INCLUDE = 2;
	private static final int TYPE_DEF_ID = 3;
	private static final int INCLUDE_ID = 4;
	private static final int EXTERN_C_BEGIN_ID = 5;
	private static final int DEFINE_ID = 6;
	private static final int STRUCTURE_DECLARATION_ID = 7;
	private static final int GLOBAL_VARIABLE_DECLARATION_ID = 8;
	private static final int FUNCTION_DECLARATION_ID = 9;
	private static final int FUNCTION_IMPLEMENTATION_ID = 10;
	private static final int EXTERN_C_END_ID = 11;
	private static final int DEFINE_FOR_TYPE_END_ID = 12;

	/**
	 * Sizes both arrays, so it must stay above the largest id, 12.
	 */
	private static final int MEMBER_SET_COUNT = 13;
	
	/**
	 * Indexed first by set id; each row holds that set's members.
	 */
	public CGeneratable[][] members; 
	/**
	 * Last filled index for each set; -1 means the set is empty.
	 */
	public int[] membersPtr; 

	public MemberOrder(){
		int numberOfMemberSet = this.numberOfMemberSet();
		// Each set starts with room for 5 members.
		this.members = new CGeneratable[numberOfMemberSet][5];
		this.membersPtr = new int[numberOfMemberSet];
		int cptPtr = numberOfMemberSet; 
		while(--cptPtr>=0)
			membersPtr[cptPtr]=-1; 
	}
	
	public void addMember(int identifier, CGeneratable cStatement) {
		// An id outside 0 to 12 fails here, before the try. On overflow the raised pointer equals
		// the old length: the sixth add gives 5, so a new row of 10 is made, 5 entries are copied
		// and the member is stored at 5.
		int currentPtr = ++membersPtr[identifier];
		try{
			members[identifier][currentPtr]= cStatement;
		}catch (ArrayIndexOutOfBoundsException aioobe){
			System.arraycopy(members[identifier],0,members[identifier]=new CGeneratable[currentPtr*2],0,currentPtr);
			members[identifier][currentPtr]= cStatement;
		}
	}
	
	public int getCommentId(){
		return COMMENT_ID;
	}

	public int getDefineForTypeId() {
		return DEFINE_FOR_TYPE_ID;
	}
	
	public int getTypeDefId(){
		return TYPE_DEF_ID;
	}
	public int getIncludeId(){
		return INCLUDE_ID;
	}
	
	public int getExternCBegin(){
		return EXTERN_C_BEGIN_ID;
	}
	
	public int getStructureDeclarationId(){
		return STRUCTURE_DECLARATION_ID; 
	}
	
	public int getGlobalVariableDeclaration(){
		return GLOBAL_VARIABLE_DECLARATION_ID; 
	}
	public int getFunctionDeclarationId(){
		return FUNCTION_DECLARATION_ID; 
	}
	public int getFunctionImplementationId(){
		return FUNCTION_IMPLEMENTATION_ID; 
	}
	
	public int getExternCEndId(){
		return EXTERN_C_END_ID;
	}
	
	public int getDefineForTypeEndId() {
		return DEFINE_FOR_TYPE_END_ID;
	}

	public int numberOfMemberSet() {
		return MEMBER_SET_COUNT;
	}

	public int getDefineId() {
		return DEFINE_ID;
	}
}
