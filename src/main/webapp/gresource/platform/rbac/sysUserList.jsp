<%@ include file="/gresource/platform/common/head.jsp" %>
<form class="gquery">账号 <input name="account"> 姓名 <input name="fullname"> <button>查询</button></form>
<form action="edit" style="display:inline"><input type="hidden" name="userId" value="0"><g:button type="submit" alias="sysUserAdd">添加</g:button></form>
<form onsubmit="gDel('del','ids');return false" style="display:inline"><g:button type="submit" alias="sysUserDel">删除</g:button></form>
<table class="glist" data-url="getList" data-key="userId" data-cols="account:账号,fullname:姓名,status:启用,isLock:锁定,createtime:创建时间" data-ops="get:详情,edit:编辑,resetPwdView:重置密码,editStatusView:设置状态"></table>
</body></html>
